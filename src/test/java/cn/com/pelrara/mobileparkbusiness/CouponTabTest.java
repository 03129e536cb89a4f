/*
 * Exercises the main screen after a real login through AppHost. It covers tab switching, leaving
 * on a second back press, finding the merchant's park, the coupon tab's account and coupon-type
 * panel, the coupon QR code, sending coupons to a plate with its checks and limits, plate
 * suggestions, the scanner, and stopping timers when the screen closes. The helpers act on main,
 * which each test sets from host.login. click, select and send settle the host so requests and
 * started activities finish before the asserts. issued reads the server's coupon list itself, so
 * send checks don't rest on what the screen shows.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;
import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

/** The main screen's tabs and the coupon tab (tab 0). */
@RunWith(RobolectricTestRunner.class)
public class CouponTabTest {
	/**
	 * With this phone login finds park 1. The park test uses 13800000003, which gets the identity
	 * dialog instead.
	 */
	private static final String MERCHANT = "13800000001";
	private AppHost host;
	private MainActivity main;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	private <T extends View> T view(int id) {
		return (T) main.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void click(int id) {
		view(id).performClick();
		host.settle();
	}

	private void select(int position) {
		((Spinner) view(R.id.spnDiscountName)).setSelection(position);
		host.settle();
	}

	private void send(String plate, int count) {
		((EditText) view(R.id.etPlate)).setText(plate);
		((EditText) view(R.id.etRenewTime)).setText(Integer.toString(count));
		click(R.id.parkdiscount_send_btn);
	}

	/** How many of the merchant's coupons at park 1 the server recorded for this plate and customer. */
	private int issued(String plate, int customer) throws Exception {
		// Asks for up to 100 rows from offset 0, so the coupons these tests create fit in one
		// reply.
		String reply = host.call("/home/queryParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(),
				"parkID", "1", "appUserID", "1001", "offset", "0", "rows", "100");
		int count = 0;
		for (JsonElement coupon : JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("AppParkeleDiscontList")) {
			JsonObject c = coupon.getAsJsonObject();
			// Both plate and appUserID must match. A coupon sent without a customer counts under
			// 0, as the shared-plate check uses.
			if (c.get("plate").getAsString().equals(plate) && c.get("appUserID").getAsInt() == customer) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Reads the image's bitmap as ARGB pixels and decodes it with ZXing's QR reader. A drawable
	 * that is not a BitmapDrawable or holds no code makes the test fail with an exception.
	 */
	private static String decode(ImageView image) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	@Test
	public void tabsSwitchAndTwoBackPressesLeaveTheApp() throws Exception {
		main = host.login(MERCHANT, false);
		click(R.id.lly_statistics);
		assertEquals(View.VISIBLE, view(R.id.fStatistics).getVisibility());
		assertEquals(View.GONE, view(R.id.fCoupon).getVisibility());
		// getCreatedFromResId gives the drawable resource a tab icon was set from, which tells
		// checked icons from unchecked ones.
		assertEquals(R.drawable.statistics_checked, shadowOf(((ImageView) view(R.id.tvStatistics)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.coupon_unchecked, shadowOf(((ImageView) view(R.id.tvCoupon)).getDrawable()).getCreatedFromResId());
		assertEquals(Color.rgb(0, 146, 255), ((TextView) view(R.id.txtStatistics)).getCurrentTextColor());
		// no coupon was sent this month
		assertEquals(View.VISIBLE, view(R.id.rly_noCoupon).getVisibility());
		click(R.id.lly_personcenter);
		assertEquals(View.VISIBLE, view(R.id.fPersonCenter).getVisibility());
		assertEquals(View.GONE, view(R.id.fStatistics).getVisibility());

		// The first press only warns with a toast.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		SecurityManager before = System.getSecurityManager();
		// This manager allows every permission but throws on checkExit. That turns the app's
		// System.exit into a catchable exception carrying the status, so the test JVM keeps
		// running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if the second press returned without exiting.
			throw new AssertionError("the app did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restores the earlier manager even when an assert fails, so later code can exit as
			// usual.
			System.setSecurityManager(before);
		}
		// The app also started a home-category intent. It names no component, so AppHost records
		// it in external instead of opening it.
		host.settle();
		Intent home = host.external.get(host.external.size() - 1);
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void merchantParkIsFoundOrTheIdentityDialogLeadsToChoosingAPark() {
		main = host.login(MERCHANT, false);
		assertEquals(1, UserConfig.getParkId());
		assertEquals("200.00元", text(R.id.tv_accountMoney));

		// Logs in again with a phone that has no park. The dialog's OK button opens
		// ChooseParkActivity and closes the dialog.
		host.login("13800000003", false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_ok).performClick();
		host.settle();
		assertTrue(host.current() instanceof ChooseParkActivity);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void accountCouponTypesLimitsCountAndRefresh() throws Exception {
		main = host.login(MERCHANT, false);
		assertEquals("200.00元", text(R.id.tv_accountMoney));
		assertEquals("600分钟", text(R.id.tv_accountTime));
		Spinner spinner = view(R.id.spnDiscountName);
		// Three types are listed. At position 0 the limit row stays hidden.
		assertEquals(3, spinner.getCount());
		assertEquals(View.GONE, view(R.id.rly_limit).getVisibility());
		// Type 1 shows a daily limit and type 2 a total one, both in tv_discountLimit.
		select(1);
		assertEquals("今日剩余20张", text(R.id.tv_discountLimit));
		select(2);
		assertEquals("剩余98张", text(R.id.tv_discountLimit));
		assertEquals("5元停车券", text(R.id.txtCouponName));

		// The count steps 1 → 2 → 1. The second reduction is refused at 1 with a toast and leaves
		// 1.
		click(R.id.img_time_add);
		assertEquals("2", text(R.id.etRenewTime));
		click(R.id.img_time_reduce);
		click(R.id.img_time_reduce);
		assertEquals("发放数量不能小于1", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(R.id.etRenewTime));

		// a coupon sent from elsewhere shows after a refresh, and the chosen type stays
		host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(), "appUserID", "1001",
				"parkID", "1", "discountID", "103", "plate", "京C11111", "unique", "u1", "authTypeID", "11");
		// Refresh keeps position 2, and the total drops 98 → 97 for the coupon issued above.
		click(R.id.img_refresh);
		assertEquals(2, spinner.getSelectedItemPosition());
		assertEquals("剩余97张", text(R.id.tv_discountLimit));

		// a reload that lists no types keeps the shown ones, and a coupon refresh still counts on them
		host.emptyCouponListThenCouponUsed(103);
		assertEquals(3, spinner.getCount());
		assertEquals("剩余96张", text(R.id.tv_discountLimit));
	}

	@Test
	public void couponQrCodeComesFromTheServerOrIsDrawnByTheApp() throws Exception {
		main = host.login(MERCHANT, false);
		// With the server up, the image holds a server address carrying a scan ticket.
		assertTrue(decode(view(R.id.img_QRCode)).contains("/public/scanDiscountQRCode?ticket="));

		// Once the server is gone, tapping the image makes the app draw its own code. That code
		// holds couponID 101 and appUserID 1001 as JSON fields.
		host.server.stop();
		click(R.id.img_QRCode);
		String own = decode(view(R.id.img_QRCode));
		assertTrue(own, own.contains("\"couponID\":101"));
		assertTrue(own, own.contains("\"appUserID\":1001"));
	}

	@Test
	public void couponsAreSentToAPlateWithItsChecksConfirmationAndLimits() throws Exception {
		main = host.login(MERCHANT, false);
		select(2);
		send("", 1);
		assertEquals("请填写车牌！", ShadowToast.getTextOfLatestToast());
		send("A123", 1);
		assertEquals("车牌号:A123格式错误，请重新填写。", ShadowToast.getTextOfLatestToast());
		send("京A12345", 99);
		assertEquals("停车券数量不够，不能够发放99张", ShadowToast.getTextOfLatestToast());

		// Two coupons take the balance from 200.00 to 190.00 and the total from 98 to 96. 1 + 2
		// counts one coupon the server held for this plate and customer 1004 before, plus these
		// two.
		send("京A12345", 2);
		assertEquals("停车券发放申请成功。", ShadowToast.getTextOfLatestToast());
		assertEquals("190.00元", text(R.id.tv_accountMoney));
		assertEquals("剩余96张", text(R.id.tv_discountLimit));
		assertEquals(1 + 2, issued("京A12345", 1004));

		// the same plate again asks first
		send("京A12345", 1);
		// The confirm dialog names the 2 sent before. Confirming sends one more, 190.00 → 185.00.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你最近已经给京A12345车辆发放了2张优惠券，是否继续?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals("停车券发放申请成功。", ShadowToast.getTextOfLatestToast());
		assertEquals("185.00元", text(R.id.tv_accountMoney));

		// time coupons run out of the account's 600 minutes on the eleventh
		select(1);
		send("京B67890", 11);
		assertEquals("账户剩余时长不足", ShadowToast.getTextOfLatestToast());
		// The balance reads 0分钟 after the refusal.
		assertEquals("0分钟", text(R.id.tv_accountTime));

		// a plate two customers share gets the coupon without naming either
		select(2);
		send("京D22222", 1);
		assertEquals("停车券发放申请成功。", ShadowToast.getTextOfLatestToast());
		// Counted under appUserID 0, so the coupon is stored with no customer.
		assertEquals(1, issued("京D22222", 0));
	}

	@Test
	public void plateSuggestionsAppearWhileTypingAndOneCanBePicked() {
		main = host.login(MERCHANT, false);
		((EditText) view(R.id.etPlate)).setText("京A12");
		// 京A12 matches a single plate. Picking it fills the field and hides the list.
		host.settle();
		ListView plates = view(R.id.xListView);
		assertEquals(View.VISIBLE, plates.getVisibility());
		assertEquals(1, plates.getAdapter().getCount());
		View row = plates.getAdapter().getView(0, null, plates);
		plates.performItemClick(row, 0, 0);
		host.settle();
		assertEquals("京A12345", text(R.id.etPlate));
		assertEquals(View.GONE, plates.getVisibility());
	}

	@Test
	public void scannedCustomerQrFillsThePlateAndReceivesTheCoupons() throws Exception {
		main = host.login(MERCHANT, false);
		select(2);
		click(R.id.btn_scan);
		assertTrue(host.current() instanceof CaptureActivity);
		// The scan names customer 1004 and two plates. The app offers a choice, and item 1 is
		// 京B67890.
		scan((CaptureActivity) host.current(), "{\"appUserID\":1004,\"plates\":[\"京A12345\",\"京B67890\"]}");
		host.settle();
		assertTrue(host.current() instanceof MainActivity);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(choice).clickOnItem(1);
		host.settle();
		assertEquals("京B67890", text(R.id.etPlate));

		send("京B67890", 1);
		assertEquals("停车券发放申请成功。", ShadowToast.getTextOfLatestToast());
		// One coupon held before plus this one.
		assertEquals(1 + 1, issued("京B67890", 1004));

		// the scanned customer does not receive what is later sent to another plate
		send("京C11111", 1);
		assertEquals(0, issued("京C11111", 1004));

		// nor after a send the server refused
		select(1);
		click(R.id.btn_scan);
		scan((CaptureActivity) host.current(), "{\"appUserID\":1004,\"plates\":[\"京A12345\"]}");
		host.settle();
		// Eleven time coupons are refused for lack of minutes. The scanned customer must still be
		// dropped, so 京D33333 gets no coupon under 1004.
		send("京A12345", 11);
		assertEquals("账户剩余时长不足", ShadowToast.getTextOfLatestToast());
		select(2);
		send("京D33333", 1);
		assertEquals(0, issued("京D33333", 1004));
	}

	@Test
	public void leavingTheMainScreenStopsTheCouponTabTimers() throws Exception {
		// java.util.Timer names its threads Timer-N. The count taken before login is the baseline,
		// and after the screen is destroyed it is polled up to 100 × 10 ms until it returns to
		// that baseline.
		int before = timerThreads();
		main = host.login(MERCHANT, false);
		main.finish();
		host.settle();
		for (int i = 0; i < 100 && timerThreads() > before; i++) {
			Thread.sleep(10);
		}
		assertEquals(before, timerThreads());
	}

	private static int timerThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-")) {
				count++;
			}
		}
		return count;
	}

	/** Shows the QR code to the scanner's camera as one preview frame. */
	private static void scan(CaptureActivity capture, String content) throws Exception {
		// Reads the activity's private camera field by name.
		Field field = CaptureActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(capture);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The code is a square as wide as the shorter preview side, placed in the frame's top-left
		// corner.
		int side = Math.min(size.width, size.height);
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side,
				java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// A YUV 4:2:0 frame is width × height luma bytes plus half as many chroma bytes, so 640 ×
		// 480 gives 460800. Chroma stays at 128, which is neutral.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Dark modules become luma 0, and everything else, including the area outside the
				// code, becomes 255.
				frame[y * size.width + x] = (byte) (x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y) ? 0 : 255);
			}
		}
		// Hands the frame to the preview callback the scanner registered, as the camera would.
		shadowOf(camera).invokePreviewCallback(frame);
	}
}
