package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.PlateFocusListener;

/**
 * Moves focus to the plate field of the ParkDiscountFragment that getOuter(listener) returns.
 */
public class FocusRefreshTask implements Runnable {
		
	final PlateFocusListener listener;
		
	public FocusRefreshTask(PlateFocusListener listener) {		
		this.listener = listener;
	}

	@Override
	public void run() {								
		ParkDiscountFragment.getPlateEdit(PlateFocusListener.getOuter(listener)).requestFocus();
	}
	
}
