/*
 * Dialog button handler that opens the system Settings screen and then finishes the capture
 * activity, so leaving Settings does not return to it.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	
	final CaptureActivity activity;
	
	public OpenSettingsClickListener(final CaptureActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		activity.startActivity(intent);
		activity.finish();
	}
}
