/*
 * Opens the back camera while the activity is resumed, shows its preview on the SurfaceView and
 * hands each preview frame to a ZXing QRCodeReader. The first frame that decodes stops frame
 * delivery, plays the beep if it loaded, and finishes the activity with RESULT_OK. Auto-focus
 * repeats because CameraFocusManager is given FocusHandler and the auto_focus id, and each message
 * that arrives starts another cycle while a camera is open. onPause drops pending focus messages
 * and releases the camera, and onResume opens it again.
 */
package cn.com.pelrara.mobileparkbusiness.qrcode;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.Window;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.BeepCompletionListener;
import cn.com.pelrara.mobileparkbusiness.confusion.CameraFocusManager;
import cn.com.pelrara.mobileparkbusiness.confusion.FinishClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.OpenSettingsClickListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the camera and returns its text to the caller in the "parserInfo" extra.
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback
{
	private static final String TAG = CaptureActivity.class.getSimpleName();
	private SurfaceView previewView;
	private Camera camera;
	private MediaPlayer beepPlayer;
	/**
	 * These three are created with the activity and reused across resume cycles; only the Camera
	 * is reopened each time.
	 */
	private final CameraFocusManager focusManager = new CameraFocusManager();
	private final QRCodeReader reader = new QRCodeReader();
	private final Handler handler = new FocusHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qrcode_2scan);
		previewView = (SurfaceView) findViewById(R.id.preview_view);
		// create() returns null when the sound cannot be loaded; scanning then stays silent.
		beepPlayer = MediaPlayer.create(this, R.raw.beep);
		if (beepPlayer != null)
		{
			beepPlayer.setOnCompletionListener(new BeepCompletionListener(this));
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			// Camera.open throws RuntimeException when the camera is busy or access is denied;
			// that is logged and handled like a missing camera below.
			camera = Camera.open();
		}
		catch (RuntimeException e)
		{
			Log.e(TAG, "Camera.open failed", e);
		}
		// open() returns null when the device has no back camera.
		if (camera == null)
		{
			showCameraError();
			return;
		}
		try
		{
			// A failed surface attach is only logged, and the preview is still started.
			camera.setPreviewDisplay(previewView.getHolder());
		}
		catch (IOException e)
		{
			Log.e(TAG, "setPreviewDisplay failed", e);
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
		// Starts the first focus cycle; the ones after it come through FocusHandler.
		focusManager.requestAutoFocus(camera, handler, R.id.auto_focus);
	}

	@Override
	protected void onPause()
	{
		// Drops any pending focus message so that none starts a cycle after the camera is
		// released.
		handler.removeMessages(R.id.auto_focus);
		if (camera != null)
		{
			// Clearing the callback before stopPreview stops onPreviewFrame from getting frames of
			// a camera that is about to be released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		if (beepPlayer != null)
		{
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The whole frame is the scan area; only the luminance bytes at the start of the data are
		// read, which fits the camera's default NV21 preview format.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
		Result result;
		try
		{
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		}
		catch (ReaderException e)
		{
			// No readable QR code in this frame; wait for the next one.
			return;
		}
		finally
		{
			// reset in finally clears the reader after every attempt, whether it decoded or not.
			reader.reset();
		}
		// Stops further frames so that the result is delivered once, even though finish() takes
		// effect later.
		camera.setPreviewCallback(null);
		if (beepPlayer != null)
		{
			beepPlayer.start();
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("parserInfo", result.getText());
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void showCameraError()
	{
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage("相机打开失败，请在设置中允许使用相机")
				.setPositiveButton(R.string.button_positive, new OpenSettingsClickListener(this))
				.setNegativeButton(R.string.button_negative, new FinishClickListener(this))
				.show();
	}

	/**
	 * Starts the next auto-focus cycle each time the previous one reports back.
	 */
	class FocusHandler extends Handler
	{
		FocusHandler()
		{
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message message)
		{
			if (message.what == R.id.auto_focus && camera != null)
			{
				focusManager.requestAutoFocus(camera, this, R.id.auto_focus);
			}
		}
	}

}
