/*
 * Exercises the entries of the main screen's personal tab under Robolectric. These cover the
 * nickname change with its checks and server round trip, the feedback form's length limits and
 * counters, and the about screen's version. The tests also cover the recommend chooser, cache
 * cleaning and the QR code of the logged-in user. Each test logs in through personalTab, which
 * stores the main screen in a field that tap and the checks read, so it must run first. Views are
 * found by id, or by button text where the layout gives no id.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.bo.UserQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.confusion.Md5Util;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.ModifyNickNameActivity;
import cn.com.pelrara.mobileparkbusiness.qrcode.CreateQRImageActivity;
import cn.com.pelrara.mobileparkbusiness.setting.AboutActivity;
import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;
import cn.com.pelrara.util.view.ParkEditText;

/** The personal tab (tab 2): nickname, feedback, about, recommending, cache and the user's QR code. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
	private AppHost host;
	/**
	 * Set by personalTab, and null until a test calls it; tap and the text checks read it.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Logs in and shows the personal tab. */
	private void personalTab(String phone) {
		main = host.login(phone, false);
		main.findViewById(R.id.lly_personcenter).performClick();
		host.settle();
	}

	/** Taps an entry of the personal tab and returns the screen on top. */
	private Activity tap(int id) {
		// The screen the tap starts is on top only after settle has run the pending work.
		main.findViewById(id).performClick();
		host.settle();
		return host.current();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The button showing text (for buttons the layout gives no id). */
	private static Button button(View view, String text) {
		// contentEquals compares the String with the button's CharSequence text whatever its
		// concrete class, where equals would fail on a non-String text.
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		// Depth-first, in child order: the first match is returned, and null means no button in
		// the tree has exactly this text.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = button(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void nicknameIsCheckedThenChangedOnTheServerAndTheTab() throws Exception {
		personalTab("13800000003");
		assertEquals("王芳", text(main, R.id.personal_login_btn));
		ModifyNickNameActivity nick = (ModifyNickNameActivity) tap(R.id.personCenter_change_nick);
		assertEquals("王芳", text(nick, R.id.tv_old_nickname));
		EditText name = (EditText) nick.findViewById(R.id.txt_new_nickname);
		Button submit = button(nick.getWindow().getDecorView(), "提交");

		// A blank name and a name with a space and punctuation are each refused with a toast and
		// leave the screen open; the accepted name mixes characters, a digit and an underscore.
		name.setText("  ");
		submit.performClick();
		assertEquals("昵称不能为空,请重新输入！", ShadowToast.getTextOfLatestToast());
		name.setText("王 芳!");
		submit.performClick();
		assertEquals("昵称格式不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
		host.settle();
		assertFalse(nick.isFinishing());

		name.setText("芳芳_2");
		submit.performClick();
		host.settle();
		assertEquals("修改昵称成功！", ShadowToast.getTextOfLatestToast());
		// Success closes the screen and updates both the stored user and the tab's login button.
		assertTrue(nick.isDestroyed());
		assertEquals("芳芳_2", UserConfig.getUser().getUserName());
		assertEquals("芳芳_2", text(main, R.id.personal_login_btn));
		// the server keeps it: a new login returns it
		host.call("/public/getsmscode", "telNo", "13800000003");
		// The login is replayed by hand: an SMS code is requested, read back from the test server,
		// and combined with the phone and the app's encrypt_key to form the password.
		String pwd = Md5Util.encryptByMode("13800000003", host.server.smsCode("13800000003"),
				AppHost.app().getString(R.string.encrypt_key));
		String reply = host.call("/public/login", "username", "13800000003", "pwd", pwd, "loginType", "1");
		assertTrue(reply, reply.contains("\"userName\":\"芳芳_2\""));
	}

	@Test
	public void feedbackCountsItsFieldsAndIsSentOnlyWithContent() {
		personalTab("13800000001");
		FeedbackActivity feedback = (FeedbackActivity) tap(R.id.personCenter_advice);
		assertTrue(feedback.findViewById(R.id.etParkName) instanceof ParkEditText);
		EditText content = (EditText) feedback.findViewById(R.id.etContent);
		EditText contact = (EditText) feedback.findViewById(R.id.etContactInfo);
		Button submit = (Button) feedback.findViewById(R.id.bSubmit);

		// 250 characters go into the content field and 60 into contact; content is cut to 200 and
		// contact to 50, and each counter shows the cut length against its limit.
		char[] longText = new char[250];
		Arrays.fill(longText, '长');
		content.setText(new String(longText));
		contact.setText(new String(longText, 0, 60));
		assertEquals(200, content.length());
		assertEquals("200/200", text(feedback, R.id.tvContentCount));
		assertEquals(50, contact.length());
		assertEquals("50/50", text(feedback, R.id.tvContactInfoCount));

		// Empty content is caught in the app with a toast, and the submit button stays enabled for
		// another try.
		content.setText("");
		assertEquals("0/200", text(feedback, R.id.tvContentCount));
		submit.performClick();
		host.settle();
		assertEquals("请填写意见或建议", ShadowToast.getTextOfLatestToast());
		assertTrue(submit.isEnabled());

		// only blanks: the app sends it and the server refuses it
		content.setText("   ");
		submit.performClick();
		host.settle();
		assertEquals("提交失败，请检查网络后重新提交。", ShadowToast.getTextOfLatestToast());
		assertTrue(submit.isEnabled());

		// With text in both fields, each counter shows the current length: 6 characters of content
		// and the 11 digits of the contact.
		content.setText("出口排队太久");
		contact.setText("13800000001");
		assertEquals("6/200", text(feedback, R.id.tvContentCount));
		assertEquals("11/50", text(feedback, R.id.tvContactInfoCount));
		submit.performClick();
		host.settle();
		assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheAppVersion() {
		personalTab("13800000001");
		AboutActivity about = (AboutActivity) tap(R.id.personCenter_about);
		assertEquals("版本 1.0", text(about, R.id.tvVersion));
	}

	@Test
	public void recommendingOpensTheShareChooser() {
		personalTab("13800000001");
		tap(R.id.personCenter_recommend);
		// Intents that leave the app are read from host.external; the last entry is the chooser
		// this tap produced.
		Intent chooser = host.external.get(host.external.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("推荐给朋友", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the actual plain-text send intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("推荐一个好玩的APP"));
	}

	@Test
	public void cleaningTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
		// A file of 500 zero bytes under the cache directory and a saved city make up the state
		// that cleaning must remove; the tab reports 500.0Byte before cleaning and 0.0Byte after.
		File dir = new File(AppHost.app().getCacheDir(), "img");
		dir.mkdirs();
		File cached = new File(dir, "park.png");
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[500]);
		out.close();
		AppHost.app().getSharedPreferences("SP_LOCATE_CITY", 0).edit().putString("city", "北京市").commit();

		personalTab("13800000001");
		assertEquals("500.0Byte", text(main, R.id.tvCacheSize));
		tap(R.id.personCenter_cleancache);
		assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());
		assertEquals("0.0Byte", text(main, R.id.tvCacheSize));
		assertFalse(cached.exists());
		// Cleaning clears the saved city preference as well as the cached files.
		assertFalse(AppHost.app().getSharedPreferences("SP_LOCATE_CITY", 0).contains("city"));
	}

	@Test
	public void theLoggedInUsersButtonShowsTheirQrCodeWithTheirPlates() throws Exception {
		personalTab("13800000004");
		CreateQRImageActivity qr = (CreateQRImageActivity) tap(R.id.personal_login_btn);
		// The image is read back as pixels and decoded with ZXing, so the check covers what a
		// scanner would read, not how the bitmap was built.
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.test_iv)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		// The decoded text is JSON for UserQrCodeInfo, holding the user id and each plate in
		// order.
		UserQrCodeInfo info = new Gson().fromJson(content, UserQrCodeInfo.class);
		assertEquals(1004, info.getAppUserID());
		assertEquals(Arrays.asList("京A12345", "京B67890"), info.getPlates());
	}
}
