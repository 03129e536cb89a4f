package cn.com.pelrara.mobileparkbusiness.confusion;

import android.widget.ScrollView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.KeyboardLayoutListener;

public class LayoutRefreshTask implements Runnable {
		
	final KeyboardLayoutListener listener;
		
	public LayoutRefreshTask(KeyboardLayoutListener listener) {		
		this.listener = listener;
	}

	@Override
	public void run() {								
		// Scrolls the coupon view to the bottom before the plate field gets focus, for the
		// fragment that getOuter(listener) returns.
		ParkDiscountFragment.getCouponScrollView(KeyboardLayoutListener.getOuter(listener)).fullScroll(ScrollView.FOCUS_DOWN);
		ParkDiscountFragment.getPlateEdit(KeyboardLayoutListener.getOuter(listener)).requestFocus();	
	}	
}
