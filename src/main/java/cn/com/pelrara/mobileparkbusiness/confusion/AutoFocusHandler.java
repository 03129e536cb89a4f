/*
 * Turns the camera's auto-focus callback into one delayed Handler message whose obj is the success
 * flag. setHandler registers the target handler and message id, and it must be called again before
 * each focus.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机自动对焦处理器
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {

	private static final String TAG = AutoFocusHandler.class.getSimpleName();

	private static final long AUTO_FOCUS_DELAY_MS = 1500L;

	private Handler handler;
	private int messageId;

	void setHandler(Handler handler, int messageId) {
		this.handler = handler;
		this.messageId = messageId;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (handler != null) {
			Message message = handler.obtainMessage(messageId, success);
			// 延迟把对焦结果发回处理器，只发送一次
			handler.sendMessageDelayed(message, AUTO_FOCUS_DELAY_MS);
			// Clearing the handler makes any later callback only log, until setHandler is called
			// again.
			handler = null;
		} else {
			Log.d(TAG, "Got auto-focus callback, but no handler for it");
		}
	}

}
