package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment$2;

/**
 * Moves focus to the plate field of the ParkDiscountFragment that getOuter(listener) returns.
 */
public class FocusRefreshTask implements Runnable {
		
	final ParkDiscountFragment$2 listener;
		
	public FocusRefreshTask(ParkDiscountFragment$2 listener) {		
		this.listener = listener;
	}

	@Override
	public void run() {								
		ParkDiscountFragment.getPlateEdit(ParkDiscountFragment$2.getOuter(listener)).requestFocus();
	}
	
}
