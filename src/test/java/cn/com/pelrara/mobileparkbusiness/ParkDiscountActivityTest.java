package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;
import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

/** The activity form of the coupon tab, as the service list starts it for an approved identity. */
@RunWith(RobolectricTestRunner.class)
public class ParkDiscountActivityTest {
	private AppHost host;
	private ParkDiscountActivity screen;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Logs the merchant in, leaves the main screen and opens the coupon screen for park 1. */
	private void open() {
		host.login("13800000001", false).finish();
		host.settle();
		Intent intent = new Intent(AppHost.app(), ParkDiscountActivity.class);
		intent.putExtra("parkID", 1);
		intent.putExtra("parkName", "万达广场停车场");
		intent.putExtra("authTypeID", 11);
		screen = host.open(ParkDiscountActivity.class, intent);
		// the first load comes from the refresh timer, and the spinner then selects its first item
		for (int i = 0; i < 50 && text(R.id.txtCouponName).isEmpty(); i++) {
			host.settle();
		}
	}

	private void select(int position) {
		((Spinner) screen.findViewById(R.id.spnDiscountName)).setSelection(position);
		host.settle();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void send(String plate) {
		((EditText) screen.findViewById(R.id.etPlate)).setText(plate);
		screen.findViewById(R.id.parkdiscount_send_btn).performClick();
		host.settle();
	}

	/** The server's record of the merchant's coupons at park 1. */
	private String issued() throws Exception {
		return host.call("/home/queryParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(),
				"parkID", "1", "appUserID", "1001", "offset", "0", "rows", "100");
	}

	@Test
	public void couponTypesLoadAndACouponIsSentToTheUserOfAPlate() throws Exception {
		open();
		Spinner spinner = (Spinner) screen.findViewById(R.id.spnDiscountName);
		assertEquals(3, spinner.getCount());
		assertFalse(ParkDiscountActivity.getProgressDialog(screen).isShowing());
		select(2);
		assertEquals("5元停车券", text(R.id.txtCouponName));
		assertEquals("剩余98张", text(R.id.tv_discountLimit));
		assertNotNull(((ImageView) screen.findViewById(R.id.img_QRCode)).getDrawable());

		send("京A12345");
		assertEquals("发放停车券成功。", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.etPlate));
		assertTrue(issued().contains("\"discountID\":103,\"discountName\":\"5元停车券\",\"discountType\":1,\"plate\":\"京A12345\",\"appUserID\":1004"));

		// the reloaded list keeps the chosen type, so the next send uses it too
		screen.findViewById(R.id.img_refresh).performClick();
		host.settle();
		assertEquals(2, spinner.getSelectedItemPosition());
		assertEquals("剩余97张", text(R.id.tv_discountLimit));
		send("京C33333");
		assertTrue(issued().contains("\"discountID\":103,\"discountName\":\"5元停车券\",\"discountType\":1,\"plate\":\"京C33333\""));

		// a reload that lists no types keeps the shown ones, and a coupon refresh still counts on them
		host.emptyCouponListThenCouponUsed(103);
		assertEquals(3, spinner.getCount());
		assertEquals("剩余96张", text(R.id.tv_discountLimit));
	}

	@Test
	public void sendChecksThePlateAndTheLimitButNotForUnlimitedCoupons() throws Exception {
		open();
		select(0);
		send("");
		assertEquals("请填写车牌！", ShadowToast.getTextOfLatestToast());
		send("A123");
		assertEquals("车牌号:A123格式错误，请重新填写。", ShadowToast.getTextOfLatestToast());

		// the 2元 coupon has no limit, although its total is 0
		send("京C22222");
		assertEquals("发放停车券成功。", ShadowToast.getTextOfLatestToast());
		assertTrue(issued().contains("\"discountID\":101,\"discountName\":\"2元停车券\",\"discountType\":1,\"plate\":\"京C22222\",\"appUserID\":0"));

		// a plate two customers share gets the coupon without naming either
		send("京D22222");
		assertEquals("发放停车券成功。", ShadowToast.getTextOfLatestToast());
		assertTrue(issued().contains("\"plate\":\"京D22222\",\"appUserID\":0"));
	}

	@Test
	public void scannedCustomerQrFillsThePlateAndReceivesTheCoupon() throws Exception {
		open();
		select(2);
		screen.findViewById(R.id.btn_scan).performClick();
		host.settle();
		assertTrue(host.current() instanceof CaptureActivity);
		scan((CaptureActivity) host.current(), "{\"appUserID\":1004,\"plates\":[\"京B67890\"]}");
		host.settle();
		assertTrue(host.current() == screen);
		assertEquals("京B67890", text(R.id.etPlate));

		screen.findViewById(R.id.parkdiscount_send_btn).performClick();
		host.settle();
		assertEquals("发放停车券成功。", ShadowToast.getTextOfLatestToast());
		assertTrue(issued().contains("\"plate\":\"京B67890\",\"appUserID\":1004"));
	}

	/** Shows the QR code to the scanner's camera as one preview frame. */
	private static void scan(CaptureActivity capture, String content) throws Exception {
		Field field = CaptureActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(capture);
		Camera.Size size = camera.getParameters().getPreviewSize();
		int side = Math.min(size.width, size.height);
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				frame[y * size.width + x] = (byte) (x < side && y < side && matrix.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
	}
}
