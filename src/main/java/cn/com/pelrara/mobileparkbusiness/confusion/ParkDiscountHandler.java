/*
 * Handler for a ParkDiscountActivity that calls refreshDiscountListFrom when a message with what 0
 * arrives and ignores every other code.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Handler;
import android.os.Message;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;

public class ParkDiscountHandler extends Handler {

	final ParkDiscountActivity activity;

	public ParkDiscountHandler(ParkDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ParkDiscountActivity.refreshDiscountListFrom(activity);
			break;
		default:
			break;
		}
	}

}
