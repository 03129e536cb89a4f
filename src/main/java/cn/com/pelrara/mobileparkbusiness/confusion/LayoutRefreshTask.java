package cn.com.pelrara.mobileparkbusiness.confusion;

import android.widget.ScrollView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.KeyboardLayoutListener;

public class LayoutRefreshTask implements Runnable {
		
	final KeyboardLayoutListener task;
		
	public LayoutRefreshTask(KeyboardLayoutListener task) {		
		this.task = task;
	}

	@Override
	public void run() {								
		// Scrolls the coupon view to the bottom before the plate field gets focus, for the
		// fragment that getOuter(task) returns.
		ParkDiscountFragment.getCouponScrollView(KeyboardLayoutListener.getOuter(task)).fullScroll(ScrollView.FOCUS_DOWN);
		ParkDiscountFragment.getPlateEdit(KeyboardLayoutListener.getOuter(task)).requestFocus();	
	}	
}
