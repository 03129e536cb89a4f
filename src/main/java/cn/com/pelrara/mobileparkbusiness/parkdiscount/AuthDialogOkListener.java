/*
 * Handles the OK button of the fragment's non-cancelable authorization dialog: it opens
 * ChooseParkActivity through the fragment, then dismisses the dialog, so a button tap is the way
 * out of it.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;

class AuthDialogOkListener implements View.OnClickListener
{
	final ParkDiscountFragment fragment;

	private final Dialog alertDialog;

	AuthDialogOkListener(ParkDiscountFragment fragment, Dialog alertDialog)
	{
		this.fragment = fragment;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(fragment.activity, ChooseParkActivity.class);
		fragment.startActivity(intent);
		this.alertDialog.dismiss();
	}
}
