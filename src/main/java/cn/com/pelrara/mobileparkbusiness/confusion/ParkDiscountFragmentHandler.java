/*
 * Handler bound to a ParkDiscountFragment whose handleMessage has no cases, so each message it
 * receives is ignored whatever its what code.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Handler;
import android.os.Message;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;

public class ParkDiscountFragmentHandler extends Handler {

	final ParkDiscountFragment fragment;

	public ParkDiscountFragmentHandler(ParkDiscountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
	}

}
