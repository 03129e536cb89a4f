package cn.com.pelrara.mobileparkbusiness.confusion;

import android.widget.ScrollView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment$3;

public class LayoutRefreshTask implements Runnable {
		
	final ParkDiscountFragment$3 listener;
		
	public LayoutRefreshTask(ParkDiscountFragment$3 listener) {		
		this.listener = listener;
	}

	@Override
	public void run() {								
		// Scrolls the coupon view to the bottom before the plate field gets focus, for the
		// fragment that getOuter(listener) returns.
		ParkDiscountFragment.getCouponScrollView(ParkDiscountFragment$3.getOuter(listener)).fullScroll(ScrollView.FOCUS_DOWN);
		ParkDiscountFragment.getPlateEdit(ParkDiscountFragment$3.getOuter(listener)).requestFocus();	
	}	
}
