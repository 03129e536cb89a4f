/*
 * Broadcast receiver bound to one CouponCountDetailActivity that handles two search actions and
 * one delete action. Search replies carry an HttpResult whose DiscountDetailList rows go into
 * activity.discounts, after which the adapter and the list's paging state are updated. The delete
 * reply shows a toast and, on success, marks the activity's selected row view in place without
 * reloading the list. Actions other than these three are ignored.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountDetailActivity;

import java.util.Date;
import java.util.List;

/**
 * Updates the coupon detail list and the selected row from detail-search and delete broadcasts.
 */
public class CouponDetailReceiver extends BroadcastReceiver
{
	final CouponCountDetailActivity activity;

	public CouponDetailReceiver(CouponCountDetailActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i(CouponCountDetailActivity.getLogTag(), "onReceive" + intent.getAction());
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUNT_COUPONS") || intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUNT_COUPONS"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			// A missing or failed result empties the list for both search actions, even for a
			// load-more, so rows shown earlier disappear too.
			if (result == null || !result.isSuccess())
			{
				activity.discounts.clear();
				CouponCountDetailActivity.getAdapter(activity).notifyDataSetChanged();
			}
			else
			{
				if (result.getData().containsKey("DiscountDetailList"))
				{
					List<AppParkeleDiscont> discounts = (List<AppParkeleDiscont>) result.getData().get("DiscountDetailList");
					// The first page replaces the list and stamps the refresh time; a load-more
					// appends, so an empty later page leaves the earlier rows in place.
					if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUNT_COUPONS"))
					{
						activity.discounts.clear();
						CouponCountDetailActivity.getListView(activity).setRefreshTime(new Date());
					}
					activity.discounts.addAll(discounts);
					CouponCountDetailActivity.getAdapter(activity).notifyDataSetChanged();

					// Only a full page means more rows may follow.
					CouponCountDetailActivity.getListView(activity).setPullLoadEnable(discounts.size() >= CouponCountDetailActivity.pageSize);
				}
				else
				{
					// A successful reply without DiscountDetailList keeps the current rows but
					// turns load-more off.
					CouponCountDetailActivity.getListView(activity).setPullLoadEnable(false);
				}
			}

			// These calls run on every search outcome, so the pull indicators always stop.
			CouponCountDetailActivity.getListView(activity).stopRefresh();
			CouponCountDetailActivity.getListView(activity).stopLoadMore();
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result == null || !result.isSuccess())
			{
				Toast.makeText(activity, "停车券删除失败", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(activity, "停车券删除成功", Toast.LENGTH_SHORT).show();
				// The selected row view carries its AppParkeleDiscont as its tag. A null selection
				// skips the view update, while the success toast still shows.
				View selectedView = CouponCountDetailActivity.getSelectedView(activity);
				if (selectedView != null)
				{
					AppParkeleDiscont discont = (AppParkeleDiscont) selectedView.getTag();
					// The row's object gets status 4 and is stored back as the tag. The text views
					// are changed directly, since this branch does not notify the adapter.
					discont.setStatus(4);
					selectedView.setTag(discont);
					TextView tv_issue_status = (TextView) selectedView.findViewById(R.id.tv_issue_status);
					TextView tv_use_status = (TextView) selectedView.findViewById(R.id.tv_use_status);
					tv_issue_status.setText("已删除");
					// INVISIBLE rather than GONE keeps the slot's space, so the row layout does
					// not shift.
					tv_use_status.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

}
