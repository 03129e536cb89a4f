/*
 * Tests LoginActivity against the host's server. An SMS code is requested only for a phone number
 * that passes the format check, and only the code the server issued logs in, as user 1003 for
 * 13800000003. The QQ, WeChat and Weibo buttons each lead to the main screen. WeChat login also
 * needs the WeChat package present in Robolectric's package manager, and without it a toast is
 * shown.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void smsCodeIsRequestedOnlyForAValidPhone() {
		LoginActivity login = host.open(LoginActivity.class);
		EditText phone = (EditText) login.findViewById(R.id.etUserName);
		Button getCode = (Button) login.findViewById(R.id.btn_getCode);

		// Seven digits fail the format check: a toast appears, the server holds no code for the
		// number, and the button stays enabled.
		phone.setText("1380000");
		getCode.performClick();
		host.settle();
		assertEquals("电话号码格式错误,请重新输入！", ShadowToast.getTextOfLatestToast());
		// smsCode gives null for a number that never had a code issued.
		assertNull(host.server.smsCode("1380000"));
		assertTrue(getCode.isEnabled());

		phone.setText("13800000003");
		getCode.performClick();
		host.settle();
		assertNotNull(host.server.smsCode("13800000003"));
		// After a valid request the code exists on the server and the button is disabled.
		assertFalse(getCode.isEnabled());
	}

	@Test
	public void smsCodeLogsInAndAWrongCodeDoesNot() {
		LoginActivity login = host.open(LoginActivity.class);
		((EditText) login.findViewById(R.id.etUserName)).setText("13800000003");
		login.findViewById(R.id.btn_getCode).performClick();
		host.settle();
		// The code the server issued is read back from the server, which is how the test learns
		// the correct value.
		String code = host.server.smsCode("13800000003");

		((EditText) login.findViewById(R.id.etPassword)).setText(code.equals("000000") ? "111111" : "000000");
		// The wrong code is chosen to differ from the real one: if the server issued 000000 the
		// test types 111111, otherwise 000000.
		login.findViewById(R.id.bLogin).performClick();
		host.settle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// A failed login leaves the user logged out.
		assertFalse(UserConfig.isLogin());

		((EditText) login.findViewById(R.id.etPassword)).setText(code);
		// Login with the correct code must reach the main screen and store user 1003 with the
		// phone as its number.
		login.findViewById(R.id.bLogin).performClick();
		host.settle();
		assertTrue(host.follow() instanceof MainActivity);
		assertTrue(UserConfig.isLogin());
		assertEquals(1003, UserConfig.getUserId());
		assertEquals("13800000003", UserConfig.getUser().getTelNo());
	}

	@Test
	public void qqLoginShowsItsOwnProgressAndOpensMainScreen() {
		LoginActivity login = host.open(LoginActivity.class);
		login.findViewById(R.id.login_by_qq).performClick();
		// The progress text is read before settling, while the QQ authorization is still running.
		assertEquals("QQ授权中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		host.settle();
		assertTrue(host.follow() instanceof MainActivity);
		// QQ login counts as a third-party login.
		assertTrue(UserConfig.isThirdLogin());
	}

	@Test
	public void weChatLoginNeedsWeChatInstalled() {
		LoginActivity login = host.open(LoginActivity.class);
		login.findViewById(R.id.login_by_wx).performClick();
		// With no WeChat package installed the click only shows a toast.
		assertEquals("请您先安装微信", ShadowToast.getTextOfLatestToast());

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Registers a package under WeChat's package name so the app finds WeChat installed on the
		// second click.
		shadowOf(AppHost.app().getPackageManager()).installPackage(weChat);
		login.findViewById(R.id.login_by_wx).performClick();
		assertEquals("微信授权中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		host.settle();
		assertTrue(host.follow() instanceof MainActivity);
		// Here the test checks isLogin, not isThirdLogin as the QQ and Weibo tests do.
		assertTrue(UserConfig.isLogin());
	}

	@Test
	public void weiboLoginFetchesTheProfileThenOpensMainScreen() {
		LoginActivity login = host.open(LoginActivity.class);
		login.findViewById(R.id.login_by_wb).performClick();
		// Weibo login is settled straight away; its progress text is not checked.
		host.settle();
		assertTrue(host.follow() instanceof MainActivity);
		assertTrue(UserConfig.isThirdLogin());
	}
}
