/*
 * Watches the plate field of a ParkDiscountActivity and clears its stored user QR info once the
 * field becomes empty; the other two callbacks do nothing.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;

public class PlateTextWatcher implements TextWatcher {

	final ParkDiscountActivity activity;

	public PlateTextWatcher(ParkDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The field itself is read rather than s, so emptying it by typing or by setText("") both
		// clear the QR info.
		String plate = ParkDiscountActivity.getPlateInput(activity).getText().toString();
		if (plate.length() == 0) {
			ParkDiscountActivity.setUserQrInfo(activity, null);
		}
	}

}
