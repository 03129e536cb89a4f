/*
 * Dialog button handler that closes the capture activity for whichever button index is reported.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;

import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
	
	final CaptureActivity activity;
	
	public FinishClickListener(final CaptureActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
