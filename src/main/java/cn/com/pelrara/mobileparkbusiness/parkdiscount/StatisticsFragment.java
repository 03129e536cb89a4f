/*
 * Shows a per-discount statistics list for the user's park over a chosen day or month, and lets
 * the user pick that period. A radio group switches dateMode between day (0) and month (1), and a
 * date dialog sets year, month and day; both update the header text, recompute startTime and
 * endTime through refreshDateRange, and start a list refresh. The list's refresh listener calls
 * requestData, which hands a GET request for the range to NetAccessService naming
 * BROADCAST_NEW_COUNT_COUPONS as its broadcast code. handleFragment takes a result under that
 * action, replaces the list contents and chooses among the list, empty and no-network layouts.
 * onCreateView must run initViews before initData, since initData uses the list view that
 * initViews looks up.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.CountDiscount;
import cn.com.pelrara.mobileparkbusiness.confusion.DateFormatType;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountDetailActivity;
import cn.com.pelrara.mobileparkbusiness.coupon.NewCouponCountAdapter;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.person.MyCertifyActivity;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 优惠券统计
 * 
 */
public class StatisticsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Used both as the log tag and as the page name given to the analytics page start and end
	 * calls in onResume and onPause.
	 */
	private static final String TAG = StatisticsFragment.class.getSimpleName();

	/**
	 * Set in onCreateView from getActivity() and used as the context for the adapter, intents, the
	 * service start and the date dialog.
	 */
	Activity activity;

	private View rootView;

	private RadioGroup radioGroup;
	RadioButton dayRadio;
	RadioButton monthRadio;
	TextView dateText;
	private RelativeLayout noCouponLayout;
	private RelativeLayout noNetLayout;
	private LinearLayout refreshLayout;
	private XListView listView;
	private NewCouponCountAdapter adapter;

	/**
	 * -1 means no park is set; initData copies the park id from UserConfig and only starts a
	 * refresh when it is not -1.
	 */
	private int parkId = -1;

	private int pageIndex = 0;

	/**
	 * Page threshold: a result of fewer than 15 items turns pull-to-load-more off, and 15 or more
	 * turns it on.
	 */
	public static int pageSize = 15;
	/**
	 * 0 selects a single day and 1 a whole month; it stays -1 until initData sets 1, and any other
	 * value leaves refreshDateRange's range unchanged.
	 */
	int dateMode = -1;

	String startTime;
	String endTime;
	private CustomerDatePickerDialog datePickerDialog;
	/**
	 * Month is kept 1-based (January is 1), while Calendar and DatePicker count from 0, so it is
	 * shifted by one when read from Calendar and when passed to or taken from the picker.
	 */
	int year;
	int month;
	int day;
	/**
	 * Shared with the adapter and only cleared and refilled in place, so the adapter sees new rows
	 * after notifyDataSetChanged.
	 */
	private List<CountDiscount> discounts = new ArrayList<CountDiscount>();

	private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Both buttons are reset to grey first, so only the newly checked one ends up blue.
			dayRadio.setTextColor(Color.rgb(0x66, 0x66, 0x66));
			monthRadio.setTextColor(Color.rgb(0x66, 0x66, 0x66));
			if (checkedId == dayRadio.getId()) {
				dateMode = 0;
				dateText.setText(new StringBuilder().append(year).append("年")
						.append(month).append("月").append(day).append("日")
						.toString());
				dayRadio.setTextColor(Color.rgb(0x00, 0x92, 0xFF));
			} else if (checkedId == monthRadio.getId()) {
				dateMode = 1;
				dateText.setText(new StringBuilder().append(year).append("年")
						.append(month).append("月").toString());
				monthRadio.setTextColor(Color.rgb(0x00, 0x92, 0xFF));
			}
			// The range is recomputed before the refresh so both the request and a later detail
			// screen use the new period.
			refreshDateRange();
			listView.startRefresh();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Captured before initViews, because the adapter built there needs it as its context.
		activity = getActivity();
		rootView = inflater.inflate(R.layout.coupon_count, container, false);
		initViews();
		initData();
		return rootView;
	}

	@Override
	public void handleFragment(Intent intent) {
		Log.i(StatisticsFragment.TAG, "onReceive" + intent.getAction());
		if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS")) {

			// A missing or unsuccessful result is handled like a network failure in the else
			// branch below.
			HttpResult result = (HttpResult) intent
					.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// 请求成功
				if (result.getData().containsKey("CountDiscountList")) {
					// The new list replaces the shown rows rather than being appended to them.
					List<CountDiscount> moreDiscounts = (List<CountDiscount>) result
							.getData().get("CountDiscountList");
					discounts.clear();
					discounts.addAll(moreDiscounts);
					adapter.notifyDataSetChanged();
					if (moreDiscounts.size() < pageSize) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setPullLoadEnable(false);
				}
				// Visibility is decided from the list after the update, so a successful reply with
				// no CountDiscountList shows the empty layout.
				if (discounts.size() > 0) {
					noCouponLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					noNetLayout.setVisibility(View.GONE);
				} else {
					noCouponLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					noNetLayout.setVisibility(View.GONE);
				}
			} else {
				// On failure the old rows are dropped and only the no-network layout stays
				// visible.
				discounts.clear();
				adapter.notifyDataSetChanged();
				noCouponLayout.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				noNetLayout.setVisibility(View.VISIBLE);
			}
			// Both indicators are stopped whichever of refresh or load-more started this request.
			listView.stopRefresh();
			listView.stopLoadMore();
		} else if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_COUNPON_BACK")) {
			try {
				// This action makes the fragment reload the current range.
				requestData(0,0);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		try {
			// Reloads only when a park is set; on first display initData's startRefresh may also
			// issue a request.
			if(UserConfig.getParkId()!=-1){
				requestData(0,0);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		super.onResume();
		MobclickAgent.onPageStart(StatisticsFragment.TAG); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	private void initViews() {
		radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);

		dayRadio = (RadioButton) rootView.findViewById(R.id.rdBtn_Day);
		monthRadio = (RadioButton) rootView.findViewById(R.id.rdBtn_Month);
		dateText = (TextView) rootView.findViewById(R.id.tv_coupon_day);
		dateText.setOnClickListener(this);

		noCouponLayout = (RelativeLayout) rootView
				.findViewById(R.id.rly_noCoupon);
		noNetLayout = (RelativeLayout) rootView.findViewById(R.id.rly_noNet);
		refreshLayout = (LinearLayout) rootView
				.findViewById(R.id.lly_countRefresh);
		refreshLayout.setOnClickListener(this);

		// The starting date is taken in GMT+08:00, and the header starts in month form to match
		// the month mode that initData sets.
		Calendar calendar = Calendar.getInstance(TimeZone
				.getTimeZone("GMT+08:00"));
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		dateText.setText(new StringBuilder().append(year).append("年")
				.append(month).append("月").toString());

		listView = (XListView) rootView.findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(lp);
		adapter = new NewCouponCountAdapter(activity, discounts);
		// Load-more stays off until a reply brings a full page of pageSize items.
		listView.setPullLoadEnable(false);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new PullRefreshListener());
		listView.setRefreshTime("从未");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows whose view has no tag are ignored; a tag is cast to CountDiscount to get
				// the discount id.
				if (view.getTag() != null) {
					CountDiscount countDiscount = (CountDiscount) view.getTag();
					Intent intent = new Intent(activity,
							CouponCountDetailActivity.class);
					Bundle mBundle = new Bundle();  
					// The detail screen receives the park, the discount and the same startTime and
					// endTime strings the list was requested with.
					mBundle.putInt("parkID",UserConfig.getParkId());
					mBundle.putInt("discountID",countDiscount.getDiscountID());
					mBundle.putString("startTime",startTime);
					mBundle.putString("endTime",endTime);
					intent.putExtras(mBundle);
					startActivity(intent);
				}
			}
		});
	}

	private void initData() {

		parkId = UserConfig.getParkId();
		pageIndex = 0;
		dateMode = 1;// default MODE_MONTH
		Calendar calendar = Calendar.getInstance();// 获取当前时间
		// End is the current moment and start is midnight on the first of this month; requestData
		// later overwrites both through refreshDateRange before sending.
		endTime = DateUtils.format(calendar.getTime(),
				DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		startTime = DateUtils.format(calendar.getTime(),
				DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
		if (parkId != -1) {
			listView.startRefresh();
		}
	}

	/**
	 * Builds the range from year, month and day: with month 3 and day 15, day mode gives midnight
	 * on day 15 to midnight on day 16, and month mode gives the first of month 3 to the first of
	 * month 4.
	 */
	final void refreshDateRange() {
		String dateStr = new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).toString();
		// Single-digit fields such as a date string ending in -3-5 are still parsed, since the
		// pattern's letter counts do not limit numeric parsing.
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(timeFormat.parse(dateStr));
		} catch (ParseException e) {
			// On a parse failure the calendar keeps the current time, so a day-mode start would be
			// the current moment rather than midnight.
			Log.e(TAG, e.getMessage());
		}
		if (dateMode == 0) {
			startTime = DateUtils.format(calendar.getTime(),
					DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			endTime = DateUtils.format(calendar.getTime(),
					DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
		} else if (dateMode == 1) {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			startTime = DateUtils.format(calendar.getTime(),
					DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
			// Calendar.add carries over the year, so month 12 gives an end on the first of month 1
			// of the next year.
			calendar.add(Calendar.MONTH, 1);
			endTime = DateUtils.format(calendar.getTime(),
					DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());// 格式化
		}
	}

	/**
	 * Does nothing unless the user is logged in; otherwise it recomputes the range and starts
	 * NetAccessService with the request described in extras, taking parkID and appUserID from
	 * UserConfig.
	 */
	private void requestData(int requestIndex, int parkId)throws ParseException {
		if(UserConfig.isLogin()){
			refreshDateRange();
			Intent intent = new Intent(activity, NetAccessService.class);
			intent.putExtra("SERVICE_TYPE",
					"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			intent.putExtra("method", "get");
			intent.putExtra("url",ServerConfig.getBaseUrl()+"/home/countParkDiscount");
			intent.putExtra("broadcastCode",
					"cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS");
			intent.putExtra("parkID", UserConfig.getParkId());
			intent.putExtra("appUserID", Integer.toString(UserConfig.getUserId()));
			intent.putExtra("startTime", startTime);// 确定月份
			intent.putExtra("endTime", endTime);// 确定月份
			activity.startService(intent);
		}
	}

	/**
	 * The picker opens on the stored date, with month converted back to 0-based.
	 */
	private void showDatePicker() {
		datePickerDialog = new CustomerDatePickerDialog(activity,
				new DateSetListener(), year, month - 1, day);
		datePickerDialog.setTitle("请选择时间");
		datePickerDialog.setIcon(R.drawable.calendar);
		datePickerDialog.show();
		// The picker's internal child layout differs by platform version: before 11 the day
		// column is reached by index, later ones order the columns by locale, so it is found by
		// its id (the calendar form of the picker has none and stays as it is). Versions 11 to 14
		// inclusive match neither branch and keep the day column. If the version string cannot be
		// parsed, sdkInt stays 0 and the first branch is taken.
		if (dateMode == 1) {
			// The picker is searched for after show(), once the dialog's view tree is attached to
			// its window.
			DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog
					.getWindow().getDecorView());
			int sdkInt = 0;
			try {
				sdkInt = Integer.valueOf(android.os.Build.VERSION.SDK);
			} catch (NumberFormatException nfe) {
				Log.e(TAG, nfe.getMessage());
			}
			// 按月统计时隐藏日期选择列
			if (datePicker != null) {
				if (sdkInt < android.os.Build.VERSION_CODES.HONEYCOMB) { // 11
					((ViewGroup) datePicker.getChildAt(0)).getChildAt(1)
							.setVisibility(View.GONE);
				} else if (sdkInt > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // 14
					View dayColumn = datePicker.findViewById(Resources.getSystem()
							.getIdentifier("day", "id", "android"));
					if (dayColumn != null)
						dayColumn.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Depth-first search that returns the first DatePicker under the group, or null for a null
	 * group or when none is found.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	/**
	 * Both callbacks request the current range; onLoadMore passes the current row count as
	 * requestIndex, and its reply is also handled by handleFragment.
	 */
	class PullRefreshListener implements XListView.XListViewListener {
		@Override
		public void onRefresh() {
			try {
				requestData(0, 0);
			} catch (ParseException e) {
				Log.e(TAG, e.getMessage());
			}
		}

		@Override
		public void onLoadMore() {
			try {
				requestData(discounts.size(), 0);
			} catch (ParseException e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	class DateSetListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			StatisticsFragment.this.year = year;
			// The picker reports a 0-based month, so January arrives as 0 and is stored as 1.
			StatisticsFragment.this.month = month + 1;
			StatisticsFragment.this.day = day;
			if (dateMode == 0) {
				dateText.setText(new StringBuilder().append(
						StatisticsFragment.this.year).append("年").append(
						StatisticsFragment.this.month).append("月").append(
						StatisticsFragment.this.day).append("日").toString());
			} else if (dateMode == 1) {
				dateText.setText(new StringBuilder().append(
						StatisticsFragment.this.year).append("年").append(
						StatisticsFragment.this.month).append("月").toString());
			}
			// Like a radio change, a chosen date recomputes the range and then starts a refresh.
			refreshDateRange();
			listView.startRefresh();
		}
	}

	/**
	 * Keeps the dialog title in step with the wheels, showing a full date in day mode and only
	 * year and month in month mode.
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {

		public CustomerDatePickerDialog(Context context, OnDateSetListener cb,
				int year, int monthOfYear, int dayOfMonth) {
			super(context, cb, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {
			super.onDateChanged(view, year, month, day);
			// The field is assigned only after the constructor returns, so this check covers any
			// call made before that.
			if (datePickerDialog != null) {
				if (dateMode == 0) {
					datePickerDialog.setTitle(new StringBuilder()
							.append(year).append("年").append(month + 1).append(
									"月").append(day).append("日").toString());
				} else if (dateMode == 1) {
					datePickerDialog.setTitle(new StringBuilder()
							.append(year).append("年").append(month + 1).append(
									"月").toString());
				}
			}
		}
	}

	/**
	 * Handles the header date text, the refresh layout and the back id; other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_coupon_day:
			showDatePicker();
			break;
		// Tapping the refresh layout starts a reload only when a park is set.
		case R.id.lly_countRefresh:
			if (UserConfig.getParkId() != -1) {
				listView.startRefresh();
			}
			break;
		case R.id.home_back:
			activity.finish();
			break;
		}
	}

	private void openCertifyActivity() {
		Intent intent = new Intent(activity, MyCertifyActivity.class);
		startActivity(intent);
	}
}
