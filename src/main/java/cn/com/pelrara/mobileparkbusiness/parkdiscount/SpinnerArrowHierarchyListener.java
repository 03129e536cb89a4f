/*
 * Turns the spinner arrow back to the right-pointing image whenever the discount spinner loses a
 * child view; added children change nothing.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.view.View;
import android.view.ViewGroup;

import cn.com.pelrara.mobileparkbusiness.R;

class SpinnerArrowHierarchyListener
	implements ViewGroup.OnHierarchyChangeListener
{
	final ParkDiscountFragment fragment;

	SpinnerArrowHierarchyListener(ParkDiscountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onChildViewAdded(View parent, View child)
	{
	}

	@Override
	public void onChildViewRemoved(View parent, View child)
	{
		fragment.spinnerArrow.setImageResource(R.drawable.right_arrow);
	}
}
