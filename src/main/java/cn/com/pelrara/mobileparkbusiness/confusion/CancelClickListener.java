/*
 * Dialog click listener whose onClick takes no action for any button, so a press has no effect
 * beyond what the dialog itself does.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

public class CancelClickListener implements DialogInterface.OnClickListener {
	
	final BaiduMapFragment fragment;
	
	public CancelClickListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) { 
		// do nothing
    }
	
}
