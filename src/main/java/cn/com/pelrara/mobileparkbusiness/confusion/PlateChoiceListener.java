/*
 * Handles a pick in a dialog of plate strings: stores the chosen entry as the last scan result,
 * writes it into the plate field and closes the dialog.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;

public class PlateChoiceListener implements DialogInterface.OnClickListener {

	final ParkDiscountActivity activity;
	private final String[] items;

	public PlateChoiceListener(ParkDiscountActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes items, so the array must list the dialog's rows in the same order.
		ParkDiscountActivity.setLastScanResult(activity, items[which]);
		ParkDiscountActivity.getPlateInput(activity).setText(ParkDiscountActivity.getLastScanResult(activity));
		dialog.dismiss();
	}

}
