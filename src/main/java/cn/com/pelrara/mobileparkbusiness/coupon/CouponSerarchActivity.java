/*
 * Shows the coupons issued for the park id passed by the launching intent, and lets the user
 * delete an issued, unused coupon. Queries and deletes are sent as intents to NetAccessService,
 * which takes the URL, the method and a broadcast action. Replies come back under those actions to
 * a CouponSearchReceiver that is registered in onCreate and unregistered in onDestroy. The
 * receiver is given this activity and reaches the adapter, list view and selected row through the
 * static getters. A pull-to-refresh queries from offset 0, and load-more queries from the current
 * list size. All entries go into the same discounts list the adapter reads.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.confusion.CouponSearchReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponSerarchActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Also used as the page name passed to the MobclickAgent analytics calls.
	 */
	private final static String TAG = CouponSerarchActivity.class
			.getSimpleName();

	public static String getLogTag() {
		return TAG;
	}

	private CouponSearchAdapter adapter;
	private PopupMenu popupMenu;
	private XListView listView;
	private ImageView titleBack;
	/**
	 * Remains -1 when the intent carries no extras, and is then sent to the server as -1.
	 */
	private int parkId = -1;
	/**
	 * Written by the long-press listener and read when the delete label or menu item is clicked,
	 * so it always refers to the last row long-pressed.
	 */
	int selectedIssueId = -1;
	/**
	 * Sent as the row count whenever requestCoupons is called with rows of 0 or less, which both
	 * callers do.
	 */
	public static int defaultRows = 15;// 默认一次查询 15条

	private PopupWindow deletePopupWindow;
	TextView deleteText;

	private BroadcastReceiver searchReceiver = null;

	// 列表对象
	public List<AppParkeleDiscont> discounts = new ArrayList<AppParkeleDiscont>();

	View selectedView = null;

	/**
	 * These static accessors expose private fields to code that only holds the activity, such as
	 * the receiver built in registerSearchReceiver.
	 */
	public static CouponSearchAdapter getAdapter(CouponSerarchActivity act) {
		return act.adapter;
	}

	public static XListView getListView(CouponSerarchActivity act) {
		return act.listView;
	}

	public static View getSelectedView(CouponSerarchActivity act) {
		return act.selectedView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, because Android rejects window features requested
		// once the content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coupon_search);
		
		initData();
		initViews();
		registerSearchReceiver();
	}

	private void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// A missing "parkID" extra leaves the default of -1.
			parkId = bundle.getInt("parkID", -1);
		}

	}

	/**
	 * 删除停车券
	 * 
	 * @param issueId
	 *            发放记录id
	 */
	private void deleteCoupon(int issueId) {
		// The issue id travels as an int extra. The result is broadcast under the delete action,
		// which registerSearchReceiver includes in its filter.
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url",
				ServerConfig.getServerUrl()
						+ "/home/deleteParkDiscount");

		intent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS");

		intent.putExtra("issueID", issueId);

		this.startService(intent);
	}

	private void initViews() {

		titleBack = (ImageView) findViewById(R.id.home_title);
		titleBack.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.xListView);

		// The adapter holds this same list object, so it must be changed in place rather than
		// replaced.
		adapter = new CouponSearchAdapter(this, discounts);
		// Load-more starts off, so only pull-to-refresh can run until something enables it.
		listView.setPullLoadEnable(false);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new CouponListListener());
		listView.setRefreshTime("从未");
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tag was set by CouponSearchAdapter.getView, so it is the record shown in
				// this row.
				AppParkeleDiscont discount = (AppParkeleDiscont) view.getTag();
				int status = discount.getStatus();
				int use = discount.getHasused();
				selectedIssueId = discount.getIssueID();
				selectedView = view;

				// This is the same condition under which the adapter shows the unused label:
				// issued (status 1) and not used (0).
				if (status == 1 && use == 0)
					showDeletePopup(view);
				// Reports the long press as not consumed.
				return false;
			}
		});
		// Starts the first query at once, with the parkId initData has read; the reply arrives
		// after onCreate has registered the receiver.
		listView.startRefresh();
	}

	/**
	 * 根据点击的项弹出相应的删除停车券弹出框
	 * 
	 * @param selectedView
	 *            被长按的列表项
	 */
	private void showDeletePopup(View selectedView) {
		// The window is built once and reused. Its width is one fifth of the screen and its height
		// is 45dp converted to pixels.
		if (deletePopupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View popuView = inflater.inflate(R.layout.popu_delete_view, null);
			deleteText = (TextView) popuView
					.findViewById(R.id.tv_coupon_delete);

			deletePopupWindow = new PopupWindow(popuView,
					PelraraApplication.getScreenWidth(this) / 5, PelraraApplication.dipToPx(this, 45));
		}

		// If the window is already showing it is dismissed here, and the code below shows it again
		// at the newly pressed row.
		if (deletePopupWindow.isShowing()) {
			deletePopupWindow.dismiss();
		} else {

			deletePopupWindow.setFocusable(true);
			deletePopupWindow.setOutsideTouchable(true);
			deletePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					deleteText.setTextColor(Color.BLACK);
				}
			});
		}
		// PopupWindow reacts to outside touches only when it has a background, so an empty
		// BitmapDrawable is set for outside-touch dismissal.
		deletePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		deleteText.setOnClickListener(this);
		// Positions the window 30px to the right of the row's horizontal centre and 10px below its
		// top. For example, a row at x 0 and 720px wide gives x 390.
		int[] location = new int[2];//origin of selectedView
		selectedView.getLocationOnScreen(location);

		deletePopupWindow.showAtLocation(selectedView, Gravity.NO_GRAVITY,
		 location[0] + 30 + selectedView.getWidth() / 2,
		 location[1] + 10);
		 
		// The label turns blue while the window shows, and the dismiss listener sets it back to
		// black.
		deleteText.setTextColor(Color.BLUE);
	}

	/**
	 * Sends the delete request for the last long-pressed issue id when item_delete is chosen.
	 * Returning false leaves the event unconsumed.
	 */
	class MyMenuClickListener implements PopupMenu.OnMenuItemClickListener {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
			case R.id.item_delete:
				deleteCoupon(selectedIssueId);

				break;

			default:
				break;
			}
			return false;
		}

	}

	class CouponListListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			// Offset 0 selects the first-page broadcast action, and rows of 0 makes requestCoupons
			// send defaultRows.
			requestCoupons(0, 0);
		}

		/**
		 * Load-more continues from the number of entries already held. For example, 15 loaded
		 * entries give offset 15 and the load-more action.
		 */
		@Override
		public void onLoadMore() {
			// 加载更多数据
			requestCoupons(discounts.size(), 0);
		}
	}

	/**
	 * 查询停车券
	 * 
	 * @param offset
	 *            偏移量
	 * @param rows
	 *            查询条数
	 */
	private void requestCoupons(int offset, int rows) {
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url",
				ServerConfig.getServerUrl()
						+ "/home/queryParkDiscount");

		// The reply action depends only on whether the offset is 0, and both actions are in the
		// receiver's filter.
		if (offset != 0)
			intent.putExtra("broadcastCode",
					"cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUPONS");
		else
			intent.putExtra("broadcastCode",
					"cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUPONS");
		intent.putExtra("parkID", parkId);
		// The user id and offset are sent as strings, while parkID is sent as an int.
		intent.putExtra("appUserID", Integer.toString(UserConfig.getUserId()));
		intent.putExtra("offset", Integer.toString(offset));
		// A positive row count is sent as an Integer, and otherwise the string "15" is sent. The
		// Serializable casts make both branches use the putExtra(String, Serializable) overload.
		intent.putExtra("rows", rows > 0 ? (Serializable) Integer.valueOf(rows)
				: (Serializable) Integer.toString(defaultRows));// 若设置为服务器默认一次15条
		this.startService(intent);

	}

	@Override
	protected void onPause() {

		super.onPause();
		// Pairs with the onPageStart and onResume calls in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);

	}

	private void registerSearchReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUPONS");
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUPONS");
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS");

		// The receiver gets this activity so it can use the static getters above.
		searchReceiver = new CouponSearchReceiver(this);
		this.registerReceiver(searchReceiver, filter);
	}

	private void unregisterSearchReceiver() {
		this.unregisterReceiver(searchReceiver);
	}

	@Override
	protected void onDestroy() {

		// Matches the registration made in every onCreate. Unregistering a receiver that is not
		// registered would throw.
		unregisterSearchReceiver();
		super.onDestroy();
	}

	@Override
	public void goBack(View v) {
		this.finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.home_title:
			this.finish();
			break;
		case R.id.tv_coupon_delete:
			// Sends the delete request for the row last long-pressed, then closes the popup.
			deleteCoupon(selectedIssueId);
			deletePopupWindow.dismiss();
			break;
		default:
			break;
		}

	}

}
