/*
 * Shows an image from a local file when that file exists, and otherwise downloads it on a new
 * background thread, writes the bytes to the file and posts the decoded bitmap to the view on the
 * main thread. Every download shares the one instance's main-looper Handler to get back to the UI.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows server images, keeping a copy of each in a local file.
 */
public class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();
	/**
	 * Bound to the main looper so that setImageBitmap runs on the UI thread, as views require.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static ImageLoader getInstance() {
		return instance;
	}

	/**
	 * Shows the default image, then the cached file, or the downloaded image once it has been
	 * saved to localCachePath.
	 */
	public void display(final ImageView view, int defaultResId, final String url, final String localCachePath) {
		view.setImageResource(defaultResId);
		// Any existing file at this path counts as the cached copy, so no download is made.
		if (new File(localCachePath).exists()) {
			view.setImageBitmap(BitmapFactory.decodeFile(localCachePath));
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				HttpResult result = RemoteDataGateway.getInstance().getFile("get", url, null);
				if (!result.isSuccess()) {
					return;
				}
				byte[] bytes = (byte[]) result.getData().get("img");
				try {
					File file = new File(localCachePath);
					// Creates the cache directory the first time a file is saved under it.
					file.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					out.write(bytes);
					out.close();
				} catch (Exception e) {
					// A failed save is only logged; the bitmap is still decoded from the
					// downloaded bytes and shown.
					Log.e("ImageLoader", "save " + localCachePath, e);
				}
				final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				handler.post(new Runnable() {
					public void run() {
						view.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}
}
