package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class FileUtil {

	/**
	 * Decodes an image from the assets folder; null if it cannot be read.
	 */
	public static Bitmap getAssetBitmap(Context context, String assetPath) {
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closed in finally, so the stream is released even when decoding throws. A
				// failure to close also ends in the catch and returns null.
				in.close();
			}
		} catch (Exception e) {
			Log.e("FileUtil", "getAssetBitmap " + assetPath, e);
			return null;
		}
	}
}
