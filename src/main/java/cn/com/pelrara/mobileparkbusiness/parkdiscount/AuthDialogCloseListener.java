/*
 * Closes the authorization dialog that ParkDiscountFragment shows when no qualifying merchant
 * authorization exists; the close button only dismisses it.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.app.Dialog;
import android.view.View;

class AuthDialogCloseListener implements View.OnClickListener
{
	final ParkDiscountFragment fragment;

	private final Dialog alertDialog;

	AuthDialogCloseListener(ParkDiscountFragment fragment, Dialog alertDialog)
	{
		this.fragment = fragment;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View view)
	{
		this.alertDialog.dismiss();
	}
}
