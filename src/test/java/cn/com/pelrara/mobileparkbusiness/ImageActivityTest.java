/*
 * Opens ImageActivity and checks that its ImageView shows a 200 by 200 bitmap.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.setting.ImageActivity;

/** The app's QR image screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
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
	public void showsTheQrImageOfTheAssets() {
		ImageActivity screen = host.open(ImageActivity.class);
		// The drawable must be a BitmapDrawable, otherwise the cast throws before any size is
		// checked.
		Bitmap image = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap();
		// assets/img/qrcode.png is 200 x 200
		assertEquals(200, image.getWidth());
		assertEquals(200, image.getHeight());
	}
}
