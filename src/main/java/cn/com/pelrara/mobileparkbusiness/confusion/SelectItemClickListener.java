/*
 * Handles a pick in a list dialog of plate strings: the chosen string becomes the fragment's plate
 * text, is copied into the plate field, and the dialog is dismissed.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;

public class SelectItemClickListener implements DialogInterface.OnClickListener {
		
	final ParkDiscountFragment fragment;
	private final String[] items;
	
	public SelectItemClickListener(final ParkDiscountFragment fragment,
			final String[] items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which must be a valid index into items, so the dialog must show exactly these strings in
		// this order.
		ParkDiscountFragment.setPlateText(fragment, items[which]);
		ParkDiscountFragment.getPlateEdit(fragment).setText(ParkDiscountFragment.getPlateText(fragment));			
		dialog.dismiss();
	}
	
}
