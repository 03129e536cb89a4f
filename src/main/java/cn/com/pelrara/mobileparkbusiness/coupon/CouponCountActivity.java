/*
 * Shows how many of a park's discount coupons were used in one day or one month, and lets the user
 * pick that period. Intent extras set the park, the discount and the count type. The period starts
 * as the first of the current month up to now. Each list refresh sends the period to
 * NetAccessService, which replies with a broadcast handled by the CountReceiver registered here.
 * Checking a radio button or picking a date in the dialog changes year, month, day or statType.
 * updateDateRange then recomputes startTime and endTime and starts a new refresh. Static accessors
 * hand the private list data, adapter and list view to code that holds an activity instance.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.CountDiscount;
import cn.com.pelrara.mobileparkbusiness.confusion.CountReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.DateFormatType;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 统计优惠券的使用情况
 * 
 * @ClassName: CouponCountActivity
 * @Description: 统计优惠券的使用情况
 * 
 */
public class CouponCountActivity extends BaseActivity implements OnClickListener
{

	/**
	 * Log tag, also used as the page name in the analytics page start and end calls.
	 */
	private static final String TAG = CouponCountActivity.class.getSimpleName();
	private ImageView backButton;

	private RadioGroup radioGroup;
	RadioButton dayRadio;
	RadioButton monthRadio;
	TextView dateText;
	/**
	 * The selected date, with month stored as 1 to 12, unlike Calendar and DatePicker, which count
	 * months from 0.
	 */
	int year, month, day;
	/**
	 * The bounds of the counted period, formatted with DATA_FORMAT_YMDHMS_EN and sent unchanged as
	 * the request's startTime and endTime.
	 */
	private String startTime, endTime;

	private NewCouponCountAdapter adapter;
	private XListView listView;
	private CustomerDatePickerDialog datePickerDialog;

	public static int pageSize = 15;
	/**
	 * These defaults hold when the launching intent carries no extras; parkId is sent with every
	 * request.
	 */
	private int parkId = -1;
	private int discountId = 0;
	/** 统计类型 0- 按天 1- 按月 */
	int statType = -1;

	/**
	 * Kept in a field so that onDestroy unregisters the same receiver instance.
	 */
	private BroadcastReceiver countReceiver = null;

	/**
	 * Sets statType from the checked button: the day button gives 0 and a label with year, month
	 * and day, the month button gives 1 and a label with year and month only. updateDateRange then
	 * recomputes the period and refreshes the list.
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new OnCheckedChangeListener()
	{

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			// Both buttons are reset to grey first, so only the newly checked one ends up blue.
			dayRadio.setTextColor(Color.rgb(102, 102, 102));
			monthRadio.setTextColor(Color.rgb(102, 102, 102));
			if (checkedId == dayRadio.getId())
			{
				statType = 0;
				dateText.setText(year + "年" + month + "月" + day + "日");
				dayRadio.setTextColor(Color.rgb(0, 146, 255));
			} else if (checkedId == monthRadio.getId())
			{
				statType = 1;
				dateText.setText(year + "年" + month + "月");
				monthRadio.setTextColor(Color.rgb(0, 146, 255));
			}
			updateDateRange();
		}
	};

	/**
	 * Backing list, shared with the adapter by reference; load more uses its size as the offset.
	 */
	private List<CountDiscount> discounts = new ArrayList<CountDiscount>();

	public static String getLogTag()
	{
		return TAG;
	}

	/**
	 * Static accessors give code holding an activity instance the data list, adapter and list
	 * view, which are private here.
	 */
	public static List<CountDiscount> getDiscounts(CouponCountActivity activity)
	{
		return activity.discounts;
	}

	public static NewCouponCountAdapter getAdapter(CouponCountActivity activity)
	{
		return activity.adapter;
	}

	public static XListView getListView(CouponCountActivity activity)
	{
		return activity.listView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.coupon_count);
		// initData sets parkId and the time range before initViews sends the first request with
		// startRefresh; its reply arrives after the receiver is registered.
		initData();
		initViews();
		registerCountReceiver();
	}

	/**
	 * When extras are present, missing keys fall back to parkId -1, discountId 0 and statType 1
	 * (month).
	 */
	private void initData()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			parkId = bundle.getInt("parkID", -1);
			discountId = bundle.getInt("discountID", 0);
			statType = bundle.getInt("statType", 1);
		}
		// For example, at 14:35 on the 20th, endTime is that moment and startTime is the 1st of
		// the same month at 00:00:00, so the first request covers the month so far.
		Calendar calendar = Calendar.getInstance();
		endTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		startTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
	}

	/**
	 * Wires the views, seeds the selected date from the GMT+8 clock and starts the first refresh,
	 * which reaches requestCouponCount through RefreshLoadListener.
	 */
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.home_back);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);
		dayRadio = (RadioButton) findViewById(R.id.rdBtn_Day);
		monthRadio = (RadioButton) findViewById(R.id.rdBtn_Month);
		dateText = (TextView) findViewById(R.id.tv_coupon_day);
		dateText.setOnClickListener(this);
		Calendar nowcal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		year = nowcal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 stores the month as 1 to 12 for the label and
		// for updateDateRange.
		month = nowcal.get(Calendar.MONTH) + 1;
		day = nowcal.get(Calendar.DATE);
		// The first label shows year and month only, matching the month-to-date period set in
		// initData.
		dateText.setText(year + "年" + month + "月");

		listView = (XListView) findViewById(R.id.xListView);
		adapter = new NewCouponCountAdapter(CouponCountActivity.this, discounts);
		// Pull-up loading is turned off, so requests come from refreshes.
		listView.setPullLoadEnable(false);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new RefreshLoadListener());
		listView.setRefreshTime("从未");
		listView.startRefresh();
	}

	/**
	 * Starts NetAccessService with a GET to /home/countParkDiscount carrying the park, the user
	 * and the current startTime and endTime. The reply comes back as a broadcast whose action
	 * registerCountReceiver listens for.
	 */
	private void requestCouponCount(int offset, int rows) throws ParseException
	{
		Intent intent = new Intent(CouponCountActivity.this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/countParkDiscount");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS");
		intent.putExtra("parkID", parkId);
		// The user id is sent as a string.
		intent.putExtra("appUserID", Integer.toString(UserConfig.getUserId()));
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		CouponCountActivity.this.startService(intent);
	}

	/**
	 * Listens only for the action that requestCouponCount gives as broadcastCode; the two strings
	 * must stay identical.
	 */
	private void registerCountReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS");
		countReceiver = new CountReceiver(CouponCountActivity.this);
		CouponCountActivity.this.registerReceiver(countReceiver, intentFilter);
	}

	private void unregisterCountReceiver()
	{
		CouponCountActivity.this.unregisterReceiver(countReceiver);
	}

	/**
	 * Calendar.add carries over month and year ends. In day mode, the 31st of a 31-day month ends
	 * at the 1st of the next month; in month mode, month 12 ends in month 1 of the next year. Any
	 * other statType keeps the old range, but the list is refreshed anyway.
	 */
	final void updateDateRange()
	{
		// Month and day are not zero-padded, for example "3"; SimpleDateFormat still parses them
		// as numbers, giving midnight of that day in the default time zone.
		String date = year + "-" + month + "-" + day;
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try
		{
			calendar.setTime(simpleDateFormat.parse(date));
		} catch (ParseException e)
		{
			Log.e(TAG, e.getMessage());
		}

		// 按天统计：所选日期0点至次日0点；按月统计：所选月1日0点至次月1日0点
		if (statType == 0)
		{
			startTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
			calendar.add(Calendar.DATE, 1);
			endTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
		} else if (statType == 1)
		{
			calendar.set(Calendar.DATE, 1);
			startTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
			calendar.add(Calendar.MONTH, 1);
			endTime = DateUtils.format(calendar.getTime(), DateFormatType.DATA_FORMAT_YMDHMS_EN.toString());
		}
		listView.startRefresh();
	}

	@Override
	protected void onDestroy()
	{
		// Unregistered before super.onDestroy, so no count broadcast is delivered to a destroyed
		// activity.
		unregisterCountReceiver();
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
	 * Both pull actions lead to requestCouponCount; load more passes the current row count as the
	 * offset.
	 */
	class RefreshLoadListener implements XListView.IXListViewListener
	{

		@Override
		public void onRefresh()
		{
			try
			{
				requestCouponCount(0, 0);
			} catch (ParseException e)
			{
				Log.e(TAG, e.getMessage());
			}
		}

		@Override
		public void onLoadMore()
		{
			try
			{
				requestCouponCount(discounts.size(), 0);
			} catch (ParseException e)
			{
				Log.e(TAG, e.getMessage());
			}
		}
	}

	/**
	 * DatePicker reports months from 0, so monthOfYear + 1 restores the 1-based month. The label
	 * follows statType, and updateDateRange then refreshes the list.
	 */
	class DateSetListener implements OnDateSetListener
	{

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			CouponCountActivity.this.year = year;
			CouponCountActivity.this.month = monthOfYear + 1;
			CouponCountActivity.this.day = dayOfMonth;
			if (statType == 0)
				dateText.setText(CouponCountActivity.this.year + "年" + CouponCountActivity.this.month + "月" + CouponCountActivity.this.day + "日");
			else if (statType == 1)
				dateText.setText(CouponCountActivity.this.year + "年" + CouponCountActivity.this.month + "月");
			updateDateRange();
		}
	}

	/**
	 * Date dialog whose title follows the wheels as they turn, showing year, month and day or only
	 * year and month, depending on statType.
	 */
	class CustomerDatePickerDialog extends DatePickerDialog
	{

		public CustomerDatePickerDialog(Context context, OnDateSetListener l, int year, int monthOfYear, int dayOfMonth)
		{
			super(context, l, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day)
		{
			super.onDateChanged(view, year, month, day);
			// Checked because the field is assigned only after construction, in showDatePicker.
			if (datePickerDialog != null)
			{
				if (statType == 0)
					datePickerDialog.setTitle(year + "年" + (month + 1) + "月" + day + "日");
				else if (statType == 1)
					datePickerDialog.setTitle(year + "年" + (month + 1) + "月");
			}
		}
	}

	/**
	 * Builds a new dialog each time, seeded with the selected date (month - 1 for the 0-based
	 * picker). In month mode it hides the day column only after show(), when the dialog's view
	 * tree exists.
	 */
	private void showDatePicker()
	{
		datePickerDialog = new CustomerDatePickerDialog(CouponCountActivity.this, new DateSetListener(), year, month - 1, day);

		datePickerDialog.setTitle("请选择时间");
		datePickerDialog.setIcon(R.drawable.calendar);
		datePickerDialog.show();

		if (statType == 1)
		{
			DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
			// 按月统计时隐藏“日”的选择列，不同系统版本的DatePicker布局层级不同
			int sdkVersion = 0;
			try
			{
				// Build.VERSION.SDK is a string; if it does not parse, sdkVersion stays 0 and the
				// pre-HONEYCOMB branch runs.
				sdkVersion = Integer.valueOf(Build.VERSION.SDK);
			} catch (NumberFormatException ne)
			{
				Log.e(TAG, ne.getMessage());
			}
			if (dp != null)
			{
				// Before API 11 the day column is found by its place in the layout; API 11 to 14
				// match neither branch, so the day column stays visible there. Later platforms
				// order the columns by locale, so the day column is found by its id; the calendar
				// form of the picker has none and stays as it is.
				if (sdkVersion < Build.VERSION_CODES.HONEYCOMB)
				{
					// In that layout, the picker's first child holds the columns, and the one at
					// index 1 is hidden as the day column.
					ViewGroup content = (ViewGroup) dp.getChildAt(0);
					content.getChildAt(1).setVisibility(View.GONE);
				} else if (sdkVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				{
					View dayColumn = dp.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
					if (dayColumn != null)
						dayColumn.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Depth-first search of the view tree; returns the first DatePicker found, or null if there is
	 * none or group is null.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private DatePicker findDatePicker(ViewGroup group)
	{
		if (group != null)
		{
			for (int i = 0, j = group.getChildCount(); i < j; i++)
			{
				View child = group.getChildAt(i);
				if (child instanceof DatePicker)
				{
					return (DatePicker) child;
				} else if (child instanceof ViewGroup)
				{
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Ends the analytics page before pausing the session, the reverse of the start-then-resume
		// order in onResume.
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
	 * The date label opens the picker; home_back finishes the activity.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.tv_coupon_day:
				showDatePicker();
				break;
			case R.id.home_back:
				CouponCountActivity.this.finish();
				break;
		}
	}
}
