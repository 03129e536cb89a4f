/*
 * Applies coupon search and delete broadcasts to the held search activity by updating its discount
 * list, adapter, pull-to-load list view and selected row. Search results arrive as a serializable
 * HttpResult under the "result" extra. A fresh search replaces the list and stamps the refresh
 * time, while load-more appends. A page shorter than defaultRows turns pull-to-load off. A
 * successful delete marks the selected row's coupon with status 4 and relabels it.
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
import cn.com.pelrara.mobileparkbusiness.coupon.CouponSerarchActivity;

import java.util.Date;
import java.util.List;

public class CouponSearchReceiver extends BroadcastReceiver
{
	/**
	 * Activity whose fields and views every broadcast mutates directly.
	 */
	final CouponSerarchActivity activity;

	public CouponSearchReceiver(CouponSerarchActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i(CouponSerarchActivity.getLogTag(), "onReceive" + intent.getAction());
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUPONS") || intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUPONS"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			// A missing or failed result empties the list instead of leaving stale rows on screen.
			if (result == null || !result.isSuccess())
			{
				activity.discounts.clear();
				CouponSerarchActivity.getAdapter(activity).notifyDataSetChanged();
			}
			else
			{
				if (result.getData().containsKey("AppParkeleDiscontList"))
				{
					List<AppParkeleDiscont> discounts = (List<AppParkeleDiscont>) result.getData().get("AppParkeleDiscontList");
					// Only a fresh search clears earlier rows; load-more keeps them, so new rows
					// append after them.
					if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUPONS"))
					{
						activity.discounts.clear();
						CouponSerarchActivity.getListView(activity).setRefreshTime(new Date());
					}

					activity.discounts.addAll(discounts);

					CouponSerarchActivity.getAdapter(activity).notifyDataSetChanged();

					// A short page means nothing is left to load: with defaultRows of 10, seven
					// rows disable pull-to-load and ten rows keep it on.
					if (discounts.size() < CouponSerarchActivity.defaultRows)
					{
						CouponSerarchActivity.getListView(activity).setPullLoadEnable(false);
					}
					else
					{
						CouponSerarchActivity.getListView(activity).setPullLoadEnable(true);
					}

				}
				else
				{
					CouponSerarchActivity.getListView(activity).setPullLoadEnable(false);
				}

			}

			// Both indicators are stopped on every search outcome, because either refresh or
			// load-more may have started the request.
			CouponSerarchActivity.getListView(activity).stopRefresh();
			CouponSerarchActivity.getListView(activity).stopLoadMore();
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
				// With no selected row, the toast is the only effect of a delete.
				if (CouponSerarchActivity.getSelectedView(activity) != null)
				{
					AppParkeleDiscont discont = (AppParkeleDiscont) CouponSerarchActivity.getSelectedView(activity).getTag();
					// The updated coupon goes back on the view's tag so later reads of that row
					// see the new status.
					discont.setStatus(4);
					CouponSerarchActivity.getSelectedView(activity).setTag(discont);
					TextView tv_issue_status = (TextView) CouponSerarchActivity.getSelectedView(activity).findViewById(R.id.tv_issue_status);
					TextView tv_use_status = (TextView) CouponSerarchActivity.getSelectedView(activity).findViewById(R.id.tv_use_status);
					tv_issue_status.setText("已删除");
					tv_use_status.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

}
