/*
 * Checks the account session by driving the real screens through AppHost. A remembered login signs
 * in again from the splash screen. The two logout paths end the session both on the device and on
 * the server replacement. A login from another device sends the user back to the login screen on
 * the next request. setUp makes a fresh AppHost for each test, which starts its own server.
 * tearDown stops that server.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

/** Staying logged in, logging out and being logged out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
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
	public void autoLoginSignsInAgainWhenTheAppStarts() {
		host.login("13800000001", true);
		// Saved so the check below can prove the relaunch reused the stored password.
		String pwd = UserConfig.getUserPassword();
		// a new process starts logged out, this version's guide seen
		UserConfig.setLogin(false);
		PreferenceStore.putString("SP_SYSCONFIG", "LAST_USED_VERCODE", "1");

		host.open(WelcomeActivity.class);
		// follow is needed because the splash screen starts the next activity from a thread. It
		// retries settle up to 50 times with 20 ms pauses until the top activity changes.
		assertTrue(host.follow() instanceof MainActivity);
		assertTrue(UserConfig.isLogin());
		assertEquals(pwd, UserConfig.getUserPassword());
		// Checks the server side too, so a sign-in that only set the local flag would fail.
		assertTrue(host.server.loggedIn(1001));
	}

	@Test
	public void logoutFromThePersonalTabEndsTheSession() {
		MainActivity main = host.login("13800000001", false);
		main.findViewById(R.id.lly_personcenter).performClick();
		main.findViewById(R.id.personCenter_quit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the logout request finish and the login screen open before the asserts.
		host.settle();
		assertTrue(host.follow() instanceof LoginActivity);
		// The main screen finishes itself, so back cannot return to it.
		assertTrue(main.isFinishing());
		assertFalse(UserConfig.isLogin());
		assertFalse(host.server.loggedIn(1001));
	}

	@Test
	public void logoutFromTheMainScreenEndsTheSession() {
		MainActivity main = host.login("13800000001", false);
		// Calls the main screen's logout entry directly, with a null argument, instead of going
		// through a view.
		main.setLogin(null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertFalse(UserConfig.isLogin());
		assertFalse(host.server.loggedIn(1001));
	}

	@Test
	public void aSessionEndedElsewhereForcesLogout() throws Exception {
		MainActivity main = host.login("13800000001", false);
		// The app is not told of this login until it next talks to the server.
		host.loginElsewhere("13800000001");
		// Refresh makes a request with credentials the server no longer accepts, which is what
		// ends the session here.
		main.findViewById(R.id.img_refresh).performClick();
		host.settle();
		assertTrue(host.follow() instanceof LoginActivity);
		assertFalse(UserConfig.isLogin());
		assertEquals("用户密码已修改,请重新登录", ShadowToast.getTextOfLatestToast());
	}
}
