package cn.com.pelrara.mobileparkbusiness.confusion;

import android.widget.ScrollView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment$3;

public class LayoutRefreshTask implements Runnable {
		
	final ParkDiscountFragment$3 task;
		
	public LayoutRefreshTask(ParkDiscountFragment$3 task) {		
		this.task = task;
	}

	@Override
	public void run() {								
		// Scrolls the coupon view to the bottom before the plate field gets focus, for the
		// fragment that getOuter(task) returns.
		ParkDiscountFragment.getCouponScrollView(ParkDiscountFragment$3.getOuter(task)).fullScroll(ScrollView.FOCUS_DOWN);
		ParkDiscountFragment.getPlateEdit(ParkDiscountFragment$3.getOuter(task)).requestFocus();	
	}	
}
