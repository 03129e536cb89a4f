/*
 * Turns the spinner arrow downward on any touch and returns false, so the spinner still handles
 * the touch itself.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.view.MotionEvent;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.R;

class SpinnerArrowTouchListener implements View.OnTouchListener
{
	final ParkDiscountFragment fragment;

	SpinnerArrowTouchListener(ParkDiscountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		fragment.spinnerArrow.setImageResource(R.drawable.bottom_arrow);
		return false;
	}
}
