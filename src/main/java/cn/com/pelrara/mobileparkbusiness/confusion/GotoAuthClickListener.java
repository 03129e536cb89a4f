/*
 * Dialog button handler that, for any button, broadcasts the go-to-authentication action through
 * the fragment's host activity and then dismisses the dialog. Whatever receiver listens for that
 * action performs the navigation.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.pelrara.mobileparkbusiness.parkservice.ServiceFragment;

public class GotoAuthClickListener implements DialogInterface.OnClickListener {
	
	final ServiceFragment fragment;
	
	public GotoAuthClickListener(final ServiceFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GOTOAUTH");
		ServiceFragment.getHostActivity(fragment).sendBroadcast(intent);
		dialog.dismiss();
	}
}
