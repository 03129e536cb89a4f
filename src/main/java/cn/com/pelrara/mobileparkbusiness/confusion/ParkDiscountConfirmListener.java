/*
 * Dialog confirmation handler that has the discount fragment run triggerCheckSendable, then
 * dismisses the dialog, for any button index.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;

public class ParkDiscountConfirmListener implements
	DialogInterface.OnClickListener {

	final ParkDiscountFragment fragment;
	
	public ParkDiscountConfirmListener(final ParkDiscountFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ParkDiscountFragment.triggerCheckSendable(fragment);
		dialog.dismiss();
	}
	
}
