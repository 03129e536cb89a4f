package cn.com.pelrara.mobileparkbusiness.confusion;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Public entry to the package-private AutoFocusHandler for the scan screen.
 */
public class CameraFocusManager {

	private final AutoFocusHandler autoFocusHandler = new AutoFocusHandler();

	/**
	 * Starts one auto-focus cycle; the result reaches handler as messageId 1500 ms later.
	 */
	public void requestAutoFocus(Camera camera, Handler handler, int messageId) {
		// The target goes in first, because autoFocus reports its result through autoFocusHandler.
		// The camera must be open with preview running, or autoFocus throws.
		autoFocusHandler.setHandler(handler, messageId);
		camera.autoFocus(autoFocusHandler);
	}

}
