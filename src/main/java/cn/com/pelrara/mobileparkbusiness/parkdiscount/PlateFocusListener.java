/*
 * Reacts to focus changes on the plate field: gaining focus posts a FocusRefreshTask to the
 * fragment's handler to run later; losing focus clears the fragment's plateFocused flag.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.view.View;

import cn.com.pelrara.mobileparkbusiness.confusion.FocusRefreshTask;

public class PlateFocusListener implements View.OnFocusChangeListener
{
	final ParkDiscountFragment fragment;

	PlateFocusListener(ParkDiscountFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ParkDiscountFragment getOuter(PlateFocusListener listener)
	{
		return listener.fragment;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			fragment.handler.post(new FocusRefreshTask(this));
		}
		else
		{
			fragment.plateFocused = false;
		}
	}
}
