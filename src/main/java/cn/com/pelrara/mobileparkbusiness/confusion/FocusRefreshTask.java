package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.PlateFocusListener;

/**
 * Moves focus to the plate field of the ParkDiscountFragment that getOuter(task) returns.
 */
public class FocusRefreshTask implements Runnable {
		
	final PlateFocusListener task;
		
	public FocusRefreshTask(PlateFocusListener task) {		
		this.task = task;
	}

	@Override
	public void run() {								
		ParkDiscountFragment.getPlateEdit(PlateFocusListener.getOuter(task)).requestFocus();
	}
	
}
