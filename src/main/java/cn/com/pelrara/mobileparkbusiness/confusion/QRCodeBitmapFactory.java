/*
 * Turns a string into a fixed 200 by 200 black-and-white QR bitmap with ZXing. The text is encoded
 * as UTF-8 into a bit matrix, each set module becomes a black pixel and each clear one a white
 * pixel, and the array is copied into an ARGB_8888 bitmap. Null or empty input, and any
 * WriterException, return null.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QRCodeBitmapFactory {

	private static int width = 200;
	private static int height = 200;

	/*
	 * 生成二维码图像
	 */
	public static Bitmap createQRBitmap(String content) {
		Bitmap bitmap = null;
		try {

			if (content == null || "".equals(content) || content.length() < 1) {
				return bitmap;
			}

			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
					width, height, hints);

			// generate bitmap
			int[] pixels = new int[width * height];
			// Pixels are stored row by row: the module at x=3, y=2 lands at index 2*200+3 = 403.
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						pixels[(y * width + x)] = Color.BLACK;

					} else {
						pixels[(y * width + x)] = Color.WHITE;

					}
				}
			}
			bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			// The stride equals the width because the array has no padding between rows.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		return bitmap;
	}
}
