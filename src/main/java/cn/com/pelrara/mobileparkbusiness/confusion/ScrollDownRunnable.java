/*
 * Scrolls the discount fragment's coupon ScrollView to the bottom, reaching the fragment through
 * the item-selected listener it was built with. As a Runnable, it can be posted to run later.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.widget.ScrollView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;

public class ScrollDownRunnable implements Runnable {

	final ParkDiscountFragment.OnItemSelectedListenerImp listener;
	
	public ScrollDownRunnable(final ParkDiscountFragment.OnItemSelectedListenerImp listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void run() {
		ParkDiscountFragment.getCouponScrollView(ParkDiscountFragment.OnItemSelectedListenerImp.getFragment(listener)).fullScroll(ScrollView.FOCUS_DOWN);
	}

}
