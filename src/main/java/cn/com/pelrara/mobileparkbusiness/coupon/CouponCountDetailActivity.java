/*
 * Lists the individual coupons behind a statistic, for the park, discount and time range passed in
 * the intent, and lets the user delete one. Refreshes and page loads send requests through
 * NetAccessService. Its broadcasts for the first page, further pages and deletes are all handled
 * by the CouponDetailReceiver registered in onCreate. A long press records the row's issue id and
 * view, and a coupon with status 1 and hasused 0 also gets a small popup. Tapping the popup's text
 * sends the delete request for the recorded id.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.confusion.CouponDetailReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponCountDetailActivity extends BaseActivity implements OnClickListener
{
	private static final String TAG = CouponCountDetailActivity.class.getSimpleName();
	private ImageView homeTitle;
	private CouponSearchAdapter searchAdapter;
	private XListView listView;
	private PopupMenu popupMenu;
	private PopupWindow popupWindow;
	TextView deleteText;

	/**
	 * Page size used when requestDetails is given rows of 0 or less.
	 */
	public static int pageSize = 15;

	/** 停车场ID */
	private int parkId = -1;
	/**
	 * Issue id of the last long-pressed row; -1 until a row is long-pressed.
	 */
	int selectedIssueId = -1;
	private BroadcastReceiver detailReceiver = null;

	/**
	 * Public backing list, shared by reference with searchAdapter; its size is the offset of the
	 * next page.
	 */
	public List<AppParkeleDiscont> discounts = new ArrayList<AppParkeleDiscont>();
	/**
	 * View of the last long-pressed row, handed out through getSelectedView.
	 */
	View selectedView = null;
	private int appUserId = -1;
	private int discountId = -1;
	private String startTime, endTime;

	public static String getLogTag()
	{
		return TAG;
	}

	public static CouponSearchAdapter getAdapter(CouponCountDetailActivity activity)
	{
		return activity.searchAdapter;
	}

	public static XListView getListView(CouponCountDetailActivity activity)
	{
		return activity.listView;
	}

	public static View getSelectedView(CouponCountDetailActivity activity)
	{
		return activity.selectedView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.coupon_search);
		initData();
		initViews();
		registerDetailReceiver();
	}

	/**
	 * appUserId comes from UserConfig, the rest from extras. Without extras, parkId, appUserId and
	 * discountId stay -1 and the time range stays null.
	 */
	private void initData()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			parkId = bundle.getInt("parkID", -1);
			appUserId = UserConfig.getUserId();
			// getInt without a default gives 0 when the key is missing.
			discountId = bundle.getInt("discountID");
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
		}
	}

	/**
	 * Sends a GET to /home/deleteParkDiscount with the issue id; the reply arrives as the delete
	 * broadcast registered in registerDetailReceiver.
	 */
	private void requestDelete(int issueID)
	{
		Intent intent = new Intent(CouponCountDetailActivity.this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/deleteParkDiscount");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS");
		intent.putExtra("issueID", issueID);
		CouponCountDetailActivity.this.startService(intent);
	}

	private void initViews()
	{
		homeTitle = (ImageView) findViewById(R.id.home_title);
		homeTitle.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.xListView);
		searchAdapter = new CouponSearchAdapter(CouponCountDetailActivity.this, discounts);
		listView.setPullLoadEnable(false);
		listView.setAdapter(searchAdapter);
		listView.setXListViewListener(new RefreshLoadListener());
		listView.setRefreshTime("从未");
		listView.setOnItemLongClickListener(new OnItemLongClickListener()
		{

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The row's tag must be an AppParkeleDiscont; its id and view are recorded even
				// when no popup opens.
				AppParkeleDiscont discount = (AppParkeleDiscont) view.getTag();
				int status = discount.getStatus();
				int hasused = discount.getHasused();
				selectedIssueId = discount.getIssueID();
				selectedView = view;
				// 仅有效且未使用的优惠券可以删除
				if (status == 1 && hasused == 0)
				{
					showDeletePopup(view);
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		listView.startRefresh();
	}

	/**
	 * The popup is built once and reused; it is one fifth of the screen wide and 45 dp high.
	 */
	private void showDeletePopup(View view)
	{

		if (popupWindow == null)
		{
			LayoutInflater mLayoutInflater = (LayoutInflater) CouponCountDetailActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupWindowView = mLayoutInflater.inflate(R.layout.popu_delete_view, null);
			deleteText = (TextView) popupWindowView.findViewById(R.id.tv_coupon_delete);
			popupWindow = new PopupWindow(popupWindowView, PelraraApplication.getScreenWidth(CouponCountDetailActivity.this) / 5, PelraraApplication.dipToPx(CouponCountDetailActivity.this, 45));
		}
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		else
		{
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setOnDismissListener(new OnDismissListener()
			{

				@Override
				public void onDismiss()
				{
					deleteText.setTextColor(Color.BLACK);
				}
			});
		}
		// A background drawable lets the focusable, outside-touchable popup close when the user
		// touches outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Tapping the delete text reaches onClick, which deletes the recorded coupon.
		deleteText.setOnClickListener(CouponCountDetailActivity.this);

		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Places the popup right of the row's middle: a row at screen (0, 400) that is 720 px wide
		// puts the popup's corner at (390, 410).
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + 30 + view.getWidth() / 2, location[1] + 10);
		// The delete text is blue while the popup is shown and turns back to black on dismiss.
		deleteText.setTextColor(Color.BLUE);
	}

	/**
	 * Offset 0 selects the first-page broadcast and any other offset the "more" broadcast, so the
	 * receiver can tell a reload from an append. For example, load more with 15 rows loaded sends
	 * offset "15".
	 */
	private void requestDetails(int offset, int rows)
	{
		Intent intent = new Intent(CouponCountDetailActivity.this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getCountParkDiscountDetail");
		if (offset == 0)
			intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUNT_COUPONS");
		else
			intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUNT_COUPONS");
		intent.putExtra("parkID", parkId);
		intent.putExtra("appUserID", appUserId);
		intent.putExtra("discountID", discountId);
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		intent.putExtra("offset", Integer.toString(offset));
		// A rows value of 0 or less falls back to pageSize.
		intent.putExtra("rows", rows <= 0 ? Integer.toString(pageSize) : rows);
		CouponCountDetailActivity.this.startService(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/**
	 * The three actions must match the broadcastCode strings in requestDetails and requestDelete.
	 */
	private void registerDetailReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUNT_COUPONS");
		intentFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUNT_COUPONS");
		intentFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS");
		detailReceiver = new CouponDetailReceiver(CouponCountDetailActivity.this);
		CouponCountDetailActivity.this.registerReceiver(detailReceiver, intentFilter);
	}

	private void unregisterDetailReceiver()
	{
		CouponCountDetailActivity.this.unregisterReceiver(detailReceiver);
	}

	@Override
	protected void onDestroy()
	{
		// Unregistered before super.onDestroy, so no broadcast is delivered to a destroyed
		// activity.
		unregisterDetailReceiver();
		super.onDestroy();
	}

	/**
	 * 点击返回键响应事件
	 * 
	 * @param view
	 */
	@Override
	public void goBack(View view)
	{
		this.finish();
	}

	/**
	 * Refresh reloads from offset 0; load more continues from the current list size.
	 */
	class RefreshLoadListener implements XListView.IXListViewListener
	{

		@Override
		public void onRefresh()
		{
			requestDetails(0, 0);
		}

		@Override
		public void onLoadMore()
		{
			requestDetails(discounts.size(), 0);
		}
	}

	/**
	 * Deletes the recorded issue when the menu's delete item is picked, and returns false so the
	 * click is not consumed.
	 */
	class MyMenuClickListener implements OnMenuItemClickListener
	{

		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			switch (item.getItemId())
			{
				case R.id.item_delete:
					requestDelete(selectedIssueId);
					break;
			}
			return false;
		}

	}

	/**
	 * home_title closes the screen; the popup's delete text deletes the last recorded coupon and
	 * closes the popup.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.home_title:
				CouponCountDetailActivity.this.finish();
				break;
			case R.id.tv_coupon_delete:
				requestDelete(selectedIssueId);
				// The delete text exists only after the popup has been built, so popupWindow is
				// not null here.
				popupWindow.dismiss();
				break;
		}

	}

}
