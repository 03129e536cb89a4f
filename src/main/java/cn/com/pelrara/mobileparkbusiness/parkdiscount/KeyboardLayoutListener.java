/*
 * Runs on every global layout pass of the fragment's view tree and posts a LayoutRefreshTask to
 * the fragment's handler only when the fragment's root view is over 100 pixels shorter than the
 * window's root view.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.view.ViewTreeObserver;

import cn.com.pelrara.mobileparkbusiness.confusion.LayoutRefreshTask;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final ParkDiscountFragment fragment;

	KeyboardLayoutListener(ParkDiscountFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ParkDiscountFragment getOuter(KeyboardLayoutListener listener)
	{
		return listener.fragment;
	}

	@Override
	public void onGlobalLayout()
	{
		if (fragment.rootView.getRootView().getHeight() - fragment.rootView.getHeight() > 100)
			fragment.handler.post(new LayoutRefreshTask(this));
	}
}
