/*
 * Broadcast receiver bound to one CouponCountActivity that acts only on the new-count-coupons
 * action. It reads the HttpResult under "result" and replaces the activity's discount list with
 * the CountDiscountList inside it. It then decides whether load-more is offered, refreshes the
 * adapter and stops both list indicators. It reaches the activity's list, adapter and view through
 * that activity's static accessors.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.bo.CountDiscount;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountActivity;

import java.util.List;

/**
 * Fills the coupon count list of CouponCountActivity from the count broadcast.
 */
public class CountReceiver extends BroadcastReceiver
{
	final CouponCountActivity activity;

	public CountReceiver(CouponCountActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i(CouponCountActivity.getLogTag(), "onReceive" + intent.getAction());
		// Any other action is ignored. getAction must not be null here, because equals is called
		// on it.
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			// Each reply replaces the list; a failed one leaves it empty.
			CouponCountActivity.getDiscounts(activity).clear();
			// A reply that succeeds but lacks the key is treated as a failure and turns load-more
			// off.
			if (result != null && result.isSuccess() && result.getData().containsKey("CountDiscountList"))
			{
				List<CountDiscount> discounts = (List<CountDiscount>) result.getData().get("CountDiscountList");
				CouponCountActivity.getDiscounts(activity).addAll(discounts);
				// A full page may have more rows after it. For example, if pageSize were 10, 10
				// rows keep load-more on and 7 turn it off.
				CouponCountActivity.getListView(activity).setPullLoadEnable(discounts.size() >= CouponCountActivity.pageSize);
			}
			else
			{
				CouponCountActivity.getListView(activity).setPullLoadEnable(false);
			}
			// The adapter is refreshed and both indicators are stopped on every outcome, so the
			// list never stays spinning.
			CouponCountActivity.getAdapter(activity).notifyDataSetChanged();
			CouponCountActivity.getListView(activity).stopRefresh();
			CouponCountActivity.getListView(activity).stopLoadMore();
		}
	}

}
