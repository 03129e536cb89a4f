/*
 * Issues parking coupons: the user picks a coupon type, enters or scans a plate, and sends one or
 * more coupons. Every server call is an Intent to NetAccessService carrying a broadcastCode, and
 * handleFragment takes the matching broadcast reply, so each step of a flow runs inside the reply
 * to the one before. Start-up chains the authorization status, then the user account, then the
 * discount list, which fills the spinner and starts the periodic timers. A send checks the plate's
 * recent count, validates the form and the coupon limit, looks up the plate's user unless a
 * customer QR code was scanned, then repeats sendDiscount through fresh QR code requests until
 * sendCount reaches zero. Timer tasks and listener classes reach the fragment by posting to
 * handler.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppAuthFunc;
import cn.com.pelrara.mobileparkbusiness.bo.AppDiscount;
import cn.com.pelrara.mobileparkbusiness.bo.AppUser;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAccount;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.bo.CouponQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.bo.UserQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
import cn.com.pelrara.mobileparkbusiness.confusion.ParkDiscountConfirmListener;
import cn.com.pelrara.mobileparkbusiness.confusion.ParkDiscountFragmentHandler;
import cn.com.pelrara.mobileparkbusiness.confusion.ParkPlateSearchWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.QRCodeBitmapFactory;
import cn.com.pelrara.mobileparkbusiness.confusion.QrCodeCipher;
import cn.com.pelrara.mobileparkbusiness.confusion.Md5Util;
import cn.com.pelrara.mobileparkbusiness.confusion.FormatValidator;
import cn.com.pelrara.mobileparkbusiness.confusion.IntParser;
import cn.com.pelrara.mobileparkbusiness.confusion.InputTransformationMethod;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.ScrollDownRunnable;
import cn.com.pelrara.mobileparkbusiness.confusion.SelectItemClickListener;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.person.PlateListAdapter;
import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 停车券发放
 */
public class ParkDiscountFragment extends BaseFragment implements View.OnClickListener
{
	private final static String TAG = ParkDiscountFragment.class.getSimpleName();
	
	/**
	 * Listener classes and the timer tasks post their work here; it is created in initViews, so it
	 * is null before onCreateView has run.
	 */
	Handler handler;
	
	/**
	 * Each timer is canceled in onDestroyView and made again in initViews. refreshTimer and
	 * discountLimitTimer are scheduled with the first non-empty discount list; sendTimeoutTimer is
	 * replaced after every send reply.
	 */
	private Timer refreshTimer;
	
	private Timer sendTimeoutTimer;
	
	private Timer discountLimitTimer;
	
	/**
	 * A TimerTask can be scheduled only once, so each task is made new together with its timer;
	 * refreshTask and sendTimeoutTask both post message code 0, discountLimitTask posts 1.
	 */
	private TimerTask refreshTask;
	
	private TimerTask sendTimeoutTask;
	
	private TimerTask discountLimitTask;
	
	private final static int MAX_SEND_LIMIT = 5;
	
	/**
	 * Reset by initData and set by the first non-empty discount list, so each new view schedules
	 * its timers exactly once however often the list is reloaded.
	 */
	private boolean initialized = false;
	
	private ProgressDialog progressDialog;
	
	private EditText plateEdit;
	
	/* 清空车牌 */
	private ImageView clearPlateButton;
	
	/* 减送数 */
	private ImageView timeReduceButton;
	
	private EditText renewTimeEdit;
	
	/* 加送数 */
	private ImageView timeAddButton;
	
	private PlateListAdapter plateAdapter;
	
	/* 车牌查询结果 */
	private ListView plateListView;
	
	/* 车牌查询结果列表数据 */
	private ArrayList<String> plateList = new ArrayList<String>();
	
	/* 金额 */
	private LinearLayout accountMoneyLayout;
	
	/* 时间 */
	private LinearLayout accountTimeLayout;
	
	private TextView accountMoneyText;
	
	private TextView accountTimeText;
	
	/* 限制 */
	private LinearLayout discountLimitLayout;
	
	private TextView discountLimitText;
	
	/* 限制层 */
	private RelativeLayout limitLayout;
	
	/* 优惠券名称下拉菜单布局 */
	ImageView spinnerArrow;
	
	private ImageView qrCodeImage;
	
	private ImageView refreshImage;
	
	private Button scanButton;
	
	private Button sendButton;
	
	private TextView couponNameText;
	
	/* 优惠券名称下拉菜单 */
	private Spinner discountSpinner;
	
	/* 选中优惠券 */
	private AppDiscount selectedDiscount = null;
	
	/* 优惠券列表 */
	private List<AppDiscount> discountList = null;
	
	/* 车场Id */
	private int parkId = -1;
	
	/* 权限ID */
	private int authTypeId = 0;
	
	/**
	 * Operator ID from the account reply, -1 until then. requestDiscountQrCode sends nothing
	 * unless it is positive, and the QR code reply is what starts each further send of a batch.
	 */
	private int operatorId = -1;
	
	/* 停车场名称 */
	private String parkName = "";
	
	View rootView;
	
	Activity activity;
	
	boolean plateFocused = false;
	
	/* 判断是否选择车牌 */
	private boolean plateSelected = false;
	
	/* 车牌 */
	private String plateText = "";
	
	/* 车牌 */
	private String plate;
	
	/**
	 * Parsed by validateInput from the selected spinnerData row, not taken from selectedDiscount;
	 * sendDiscount and the batch's QR code requests use it.
	 */
	private int discountId = 0;
	
	/**
	 * Recipient found by the plate lookup: the single matching user's ID, or "0" for no match,
	 * several matches or a failed lookup. sendDiscount uses it only when no customer QR code is
	 * held.
	 */
	private String toAppUserId;
	
	/**
	 * Coupon data for the locally built QR code; its unique is renewed on each selection and each
	 * failed QR code reply, and sendDiscount sends that unique when no server ticket is held.
	 */
	private CouponQrCodeInfo couponQrInfo = null;
	
	/**
	 * Customer read from a scanned QR code; sendDiscount takes the recipient from it in preference
	 * to toAppUserId. Both send-reply branches clear it when the batch ends.
	 */
	private UserQrCodeInfo userQrInfo = null;
	
	private Gson gson = new Gson();
	
	/**
	 * Rebuilt on each plate lookup reply with user names as keys and ID strings as values,
	 * together with userNames in reply order.
	 */
	private Map<String, String> userNameToId = null;
	
	private String userNames[] = null;
	
	/**
	 * Spinner rows in the same order as discountList, so one position names the same coupon in the
	 * spinner, in spinnerData and in discountList; onItemSelected and the coupon refresh branch
	 * rely on this.
	 */
	private List<HashMap<String, String>> spinnerData = new ArrayList<HashMap<String, String>>();
	
	/**
	 * Authorizations that pass the merchant test in the auth reply; the first one supplies the
	 * park and auth type used by every later request.
	 */
	private List<AppUserAuth> merchantAuths = new ArrayList<AppUserAuth>();
	
	private List<AppUserAuth> otherAuths = new ArrayList<AppUserAuth>();
	
	private AppUserAuth currentAuth = null;
	
	/**
	 * Two decimals and at least one integer digit: 15.5 prints as "15.50" and 0.5 as "0.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("######0.00");
	
	/* 发放停车券数量 */
	private int sendCount = 0;
	
	private int sentCount = 0;
	
	/**
	 * True from checkSendable's passing checks until the batch's last send reply or a failure. A
	 * QR code reply sends again only while this is true and sendCount, the coupons still to go, is
	 * positive.
	 */
	private boolean sending = false;
	
	private ScrollView couponScrollView;
	
	/**
	 * Ticket from the last successful QR code reply; when non-empty, sendDiscount sends it instead
	 * of couponQrInfo's unique. A failed QR code reply clears it.
	 */
	private String discountCode = "";
	
	public ParkDiscountFragment()
	{
		this.setTitle("发放停车券");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Cached because every request method builds its Intent, and most replies their Toast,
		// from this activity.
		activity = getActivity();
		
		rootView = inflater.inflate(R.layout.new_parkdiscount, container, false);
		
		// initViews has to come first: it creates handler, progressDialog and the timers that the
		// replies started by initData use.
		initViews();
		initData();
		
		return rootView;
	}
	
	private void initViews()
	{
		
		// Created before the listeners below, which post through it when their events fire.
		handler = new ParkDiscountFragmentHandler(this);
		spinnerArrow = (ImageView) rootView.findViewById(R.id.spn_right_image);
		couponScrollView = (ScrollView) rootView
				.findViewById(R.id.scv_coupon_send);
		
		/* 发放次数编辑框 */
		timeAddButton = (ImageView) rootView.findViewById(R.id.img_time_add);
		renewTimeEdit = (EditText) rootView.findViewById(R.id.etRenewTime);
		timeReduceButton = (ImageView) rootView
				.findViewById(R.id.img_time_reduce);
		timeAddButton.setOnClickListener(this);
		timeReduceButton.setOnClickListener(this);
		
		plateEdit = (EditText) rootView.findViewById(R.id.etPlate);
		plateEdit.setTransformationMethod(new InputTransformationMethod());
		// A saved province prefix goes into the field with the cursor after its first character;
		// the non-empty check keeps setSelection(1) within the text.
		if (UserConfig.getPlateProvince() != null
				&& !UserConfig.getPlateProvince().equalsIgnoreCase(""))
		{
			
			plateEdit.setText(UserConfig.getPlateProvince());
			plateEdit.setSelection(1);
		}
		plateEdit.setOnFocusChangeListener(new PlateFocusListener(this));
		
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new KeyboardLayoutListener(this));
		
		plateEdit.addTextChangedListener(new ParkPlateSearchWatcher(this));
		
		clearPlateButton = (ImageView) rootView
				.findViewById(R.id.clear_plate);
		clearPlateButton.setOnClickListener(this);
		
		plateListView = (ListView) rootView.findViewById(R.id.xListView);
		plateAdapter = new PlateListAdapter(plateList, activity);
		plateListView.setAdapter(plateAdapter);
		plateListView.setOnItemClickListener(new PlateSuggestionClickListener(this));
		
		discountLimitLayout = (LinearLayout) rootView
				.findViewById(R.id.lly_discount_limit);
		accountMoneyLayout = (LinearLayout) rootView
				.findViewById(R.id.lly_accountMoney);
		accountTimeLayout = (LinearLayout) rootView
				.findViewById(R.id.lly_accountTime);
		accountMoneyText = (TextView) rootView
				.findViewById(R.id.tv_accountMoney);
		accountTimeText = (TextView) rootView.findViewById(R.id.tv_accountTime);
		limitLayout = (RelativeLayout) rootView.findViewById(R.id.rly_limit);
		
		qrCodeImage = (ImageView) rootView.findViewById(R.id.img_QRCode);
		qrCodeImage.setOnClickListener(this);
		
		scanButton = (Button) rootView.findViewById(R.id.btn_scan);
		scanButton.setOnClickListener(this);
		
		couponNameText = (TextView) rootView.findViewById(R.id.txtCouponName);
		couponNameText.setOnClickListener(this);
		discountSpinner = (Spinner) rootView.findViewById(R.id.spnDiscountName);
		
		discountSpinner.setOnItemSelectedListener(new OnItemSelectedListenerImp());
		
		// The touch listener turns the arrow down; the hierarchy listener, and every selection,
		// turn it right again.
		discountSpinner.setOnTouchListener(new SpinnerArrowTouchListener(this));
		discountSpinner.setOnHierarchyChangeListener(new SpinnerArrowHierarchyListener(this));
		sendButton = (Button) rootView.findViewById(R.id.parkdiscount_send_btn);
		sendButton.setOnClickListener(this);
		
		refreshImage = (ImageView) rootView.findViewById(R.id.img_refresh);
		refreshImage.setOnClickListener(this);
		
		discountLimitText = (TextView) rootView
				.findViewById(R.id.tv_discountLimit);
		
		// Timers are made here rather than with the fields, so a view created after onDestroyView
		// canceled the old ones gets timers that can still be scheduled.
		progressDialog = new ProgressDialog(activity);
		refreshTimer = new Timer();
		sendTimeoutTimer = new Timer();
		discountLimitTimer = new Timer();
		/* 参数为交给handler的消息码 */
		refreshTask = new DiscountTimerTask(0);
		sendTimeoutTask = new DiscountTimerTask(0);
		discountLimitTask = new DiscountTimerTask(1);
		
	}
	
	/**
	 * Requests plate suggestions for the given park that match the typed text; the
	 * BROADCAST_SEARCH_CAN_SEND_PLATE reply refills plateList.
	 */
	public void sendPlateSerch(int parkId, String plate)
	{
		Intent mIntent = new Intent(activity,
				NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url",
				ServerConfig.getBaseUrl()
						+ "/home/searchCanSendPlate");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_CAN_SEND_PLATE");
		mIntent.putExtra("parkID", parkId);
		mIntent.putExtra("searchText", plate);
		activity.startService(mIntent);
	}
	
	/**
	 * These static accessors give the listener classes and helpers read and write access to
	 * private state; they make no checks and keep no extra state.
	 */
	public static int getParkId(ParkDiscountFragment parkFragment)
	{
		return parkFragment.parkId;
	}
	
	public static ScrollView getCouponScrollView(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.couponScrollView;
	}
	
	public static EditText getPlateEdit(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.plateEdit;
	}
	
	public static ImageView getClearPlateButton(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.clearPlateButton;
	}
	
	public static ListView getPlateListView(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.plateListView;
	}
	
	public static void setPlateSelected(ParkDiscountFragment parkDiscountFragment, boolean selected)
	{
		parkDiscountFragment.plateSelected = selected;
	}
	
	public static boolean isPlateSelected(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.plateSelected;
	}
	
	public static void setPlateText(ParkDiscountFragment parkDiscountFragment, String text)
	{
		parkDiscountFragment.plateText = text;
	}
	
	public static String getPlateText(ParkDiscountFragment parkDiscountFragment)
	{
		return parkDiscountFragment.plateText;
	}
	
	public static void triggerCheckSendable(ParkDiscountFragment parkDiscountFragment)
	{
		parkDiscountFragment.checkSendable();
	}
	
	/**
	 * Resets initialized so the first list of this view schedules the new timers, and creates
	 * couponQrInfo before any spinner selection fills it; then starts the chain with the auth
	 * request.
	 */
	private void initData()
	{
		
		initialized = false;
		
		couponQrInfo = new CouponQrCodeInfo();
		
		requestAuthStatus();
		
	}
	
	private void updateQrCode()
	{
		couponQrInfo.setUnique(generateUnique(selectedDiscount));
		String couponStr = gson.toJson(couponQrInfo);
		try
		{
			couponStr = QrCodeCipher.encrypt(couponStr);
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}
		qrCodeImage.setImageBitmap(QRCodeBitmapFactory.createQRBitmap(couponStr));
	}
	
	/**
	 * Copies park ID, park name and auth type from the chosen authorization; until the auth reply
	 * calls this, parkId stays -1 and authTypeId 0 in every request that reads them.
	 */
	private void applyAuth(AppUserAuth auth)
	{
		parkId = auth.getParkID();
		parkName = auth.getParkName();
		authTypeId = auth.getAuthTypeID();
	}
	
	private void reloadDiscountList()
	{
		
		loadDiscountList();
	}
	
	/**
	 * Requests the coupon types for parkId and authTypeId; the check skips the request before
	 * onCreateView has set activity. The reply rebuilds the spinner.
	 */
	private void loadDiscountList()
	{
		if (activity != null)
		{
			Intent mIntent = new Intent(activity,
					NetAccessService.class);
			mIntent.putExtra("SERVICE_TYPE",
					"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			mIntent.putExtra("method", "get");
			mIntent.putExtra("url",
					ServerConfig.getBaseUrl()
							+ "/home/getParkDiscountList");
			mIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST");
			mIntent.putExtra("appUserID", UserConfig.getUserId());
			mIntent.putExtra("parkID", parkId);
			mIntent.putExtra("authTypeID", authTypeId);
			activity.startService(mIntent);
		}
		
	}
	
	/**
	 * Requests a server-issued coupon QR code; unless park, discount and operator IDs are all
	 * positive nothing is sent, so no reply comes and a batch waiting on that reply goes no
	 * further. The IDs travel as strings here.
	 */
	private void requestDiscountQrCode(int parkId, int discountID, int parkOperatorId)
	{
		if (activity != null && parkId > 0 && discountID > 0
				&& parkOperatorId > 0)
		{
			Intent mIntent = new Intent(activity, NetAccessService.class);
			mIntent.putExtra("SERVICE_TYPE",
					"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			mIntent.putExtra("method", "get");
			mIntent.putExtra("url", ServerConfig.getBaseUrl()
					+ "/home/createDiscountQRCode");
			mIntent.putExtra("broadcastCode",
					"cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_DISCOUNTQRCODE");
			mIntent.putExtra("userID", UserConfig.getUserId() + "");
			mIntent.putExtra("parkID", parkId + "");
			mIntent.putExtra("discountID", discountID + "");
			mIntent.putExtra("parkOperatorID", parkOperatorId + "");
			activity.startService(mIntent);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		
		switch (v.getId())
		{
			case R.id.img_refresh:
				reloadDiscountList();
				break;
			
			case R.id.img_time_reduce:
				adjustSendCount(-1);
				break;
			
			case R.id.img_time_add:
				adjustSendCount(1);
				break;
			
			case R.id.img_QRCode:
				if (selectedDiscount != null)
				{
					requestDiscountQrCode(parkId, selectedDiscount.getDiscountID(), operatorId);
				}
				else
				{
					Toast.makeText(activity, "请选择优惠券类型", Toast.LENGTH_SHORT).show();
				}
				break;
			
			case R.id.clear_plate:
				plateEdit.setText("");
				break;
			
			case R.id.btn_scan:
				startScan();
				break;
			
			case R.id.parkdiscount_send_btn:
				// The plate is cached upper-cased in plateText for the confirmation dialog; a send
				// starts with the recent-count request, and validation follows in checkSendable.
				plateText = plateEdit.getText().toString().trim().toUpperCase();
				requestSendNumToPlate(parkId, authTypeId, plateText);
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * Steps the count from the field's value, with 1 as IntParser's fallback. Example: "3" with -1
	 * gives 2; "1" with -1 gives 0, which is refused with a toast and leaves the field unchanged.
	 * Only the lower bound is checked.
	 */
	private void adjustSendCount(int delta)
	{
		String numStr = renewTimeEdit.getText().toString().trim();
		int num = IntParser.parseIntOrDefault(numStr, 1) + delta;
		if (num < 1)
		{
			Toast.makeText(activity, "发放数量不能小于1", Toast.LENGTH_SHORT).show();
		}
		else
		{
			renewTimeEdit.setText(num + "");
		}
	}
	
	/**
	 * Builds the coupon unique from the 17-digit millisecond timestamp, a two-digit random number
	 * from 00 to 99 (7 becomes "07"), and the last four characters of Md5Util's hash of those two
	 * plus a fixed suffix, so 17 + 2 + 4 characters.
	 */
	private String generateUnique(AppDiscount couponType)
	{
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String dateStr = sdf.format(date);
		Random random = new SecureRandom();
		String r = random.nextInt(100) + "";
		if (r.length() == 1)
		{
			r = "0" + r;
		}
		String sr = Md5Util.md5(dateStr + r + "SALT_PLACEHOLDER");
		sr = sr.substring(sr.length() - 4, sr.length());
		return dateStr + r + sr;
	}
	
	private void updateLimitText()
	{
		if (selectedDiscount == null)
		{
			return;
		}
		int total = selectedDiscount.getTotalLimit();
		int limitType = selectedDiscount.getLimitType();
		int remain = total - selectedDiscount.getCurrentCount();
		if (remain > 0)
		{
			remain--;
		}
		String limitText = "";
		switch (limitType)
		{
			case 0:
				limitLayout.setVisibility(View.GONE);
				break;
			case 1:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "剩余" + remain + "张";
				break;
			case 2:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "今日剩余" + remain + "张";
				break;
			case 3:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "本月剩余" + remain + "张";
				break;
		}
		discountLimitText.setText(limitText);
	}
	
	/**
	 * Asks how many coupons this plate has been sent recently; the BROADCAST_GET_SENDNUM_TO_PLATE
	 * reply either shows showSendConfirm or goes straight on to checkSendable.
	 */
	private void requestSendNumToPlate(int parkId, int authTypeId, String plate)
	{
		Intent mIntent = new Intent(activity,
				NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url",
				ServerConfig.getBaseUrl()
						+ "/home/getSendNumToPlate");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SENDNUM_TO_PLATE");
		mIntent.putExtra("parkID", parkId);
		mIntent.putExtra("userID", UserConfig.getUserId());
		mIntent.putExtra("authTypeID", authTypeId);
		mIntent.putExtra("plate", plate);
		activity.startService(mIntent);
	}
	
	/**
	 * Gate before a send batch. validateInput fills plate, discountId and sendCount; a limited
	 * coupon (limit type not 0) must then fit the batch. Example: total 10 and current 8:
	 * sendCount 2 reaches 10 and passes, sendCount 3 reaches 11 and is refused; current 10 reports
	 * all sent. With no selected coupon it returns without a message.
	 */
	private void checkSendable()
	{
		if (validateInput())
		{
			if (selectedDiscount == null)
			{
				return;
			}
			else
			{
				int limitType = selectedDiscount.getLimitType();
				if (limitType != 0
						&& selectedDiscount.getCurrentCount() >= selectedDiscount.getTotalLimit())
				{
					Toast.makeText(activity, "停车券已发完!", Toast.LENGTH_SHORT).show();
					sending = false;
				}
				else if (limitType != 0
						&& selectedDiscount.getCurrentCount() + sendCount > selectedDiscount.getTotalLimit())
				{
					Toast.makeText(activity, "停车券数量不够，不能够发放" + sendCount + "张", Toast.LENGTH_SHORT).show();
					sending = false;
				}
				else
				{
					sending = true;
					// Without a scanned customer the recipient is first looked up by plate, and
					// the BROADCAST_GETUSER_BYPLATE reply calls sendDiscount; with one, the send
					// goes out at once.
					if (userQrInfo == null)
					{
						Intent mIntent = new Intent(activity, NetAccessService.class);
						mIntent.putExtra("SERVICE_TYPE",
								"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
						mIntent.putExtra("method", "get");
						mIntent.putExtra("url", ServerConfig.getBaseUrl()
								+ "/home/getUserByPlate");
						mIntent.putExtra("broadcastCode",
								"cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE");
						mIntent.putExtra("plate", plate);
						progressDialog.setMessage("查询用户中...");
						progressDialog.show();
						activity.startService(mIntent);
					}
					else
					{
						sendDiscount();
					}
				}
			}
		}
		else
		{
			sending = false;
		}
	}
	
	/**
	 * Sends one coupon. The recipient is the scanned customer if held, else the plate lookup's
	 * toAppUserId, and is left out when neither exists; the coupon is named by the server ticket
	 * when held, else by couponQrInfo's unique. discountId and plate come from the last
	 * validateInput.
	 */
	private void sendDiscount()
	{
		Intent mIntent = new Intent(activity,
				NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url",
				ServerConfig.getBaseUrl()
						+ "/home/sendParkDiscount");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT");
		mIntent.putExtra("appUserID", UserConfig.getUserId());
		
		if (userQrInfo != null)
		{
			mIntent.putExtra("toAppUserID", userQrInfo.getAppUserID());
		}
		else
		{
			if (toAppUserId != null)
			{
				mIntent.putExtra("toAppUserID", toAppUserId);
			}
		}
		
		if (discountCode != null && !"".equalsIgnoreCase(discountCode))
		{
			mIntent.putExtra("discountCode", discountCode);
		}
		else
		{
			mIntent.putExtra("unique", couponQrInfo.getUnique());
		}
		mIntent.putExtra("parkID", parkId);
		mIntent.putExtra("discountID", discountId);
		mIntent.putExtra("plate", plate);
		mIntent.putExtra("authTypeID", authTypeId);
		
		progressDialog.setMessage("正在提交...");
		progressDialog.show();
		activity.startService(mIntent);
	}
	
	/**
	 * Reads the form, writing plate, discountId and sendCount as side effects; every failure shows
	 * a toast and returns false. The plate is trimmed and upper-cased before FormatValidator
	 * checks it; a spinner position outside spinnerData, such as -1 when there are no rows, fails.
	 */
	private boolean validateInput()
	{
		plate = plateEdit.getText().toString().trim().toUpperCase();
		if (plate == null || plate.length() == 0)
		{
			Toast toast = Toast.makeText(activity, "请填写车牌！", Toast.LENGTH_SHORT);
			toast.show();
			return false;
		}
		else if (plate != null && plate.length() != 0)
		{
			if (!FormatValidator.isValidPlate(plate))
			{
				Toast toast = Toast.makeText(activity, "车牌号:" + plate + "格式错误，请重新填写。", Toast.LENGTH_SHORT);
				toast.show();
				return false;
			}
		}
		
		int selectPos = discountSpinner.getSelectedItemPosition();
		if (selectPos >= 0 && selectPos < spinnerData.size())
		{
			HashMap<String, String> selected = spinnerData.get(selectPos);
			String id = selected.get("discountID");
			discountId = Integer.valueOf(id);
			String numStr = renewTimeEdit.getText().toString().trim();
			sendCount = IntParser.parseIntOrDefault(numStr, 1);
			return true;
		}
		else
		{
			Toast toast = Toast.makeText(activity, "请选择停车券。", Toast.LENGTH_SHORT);
			toast.show();
			return false;
		}
	}
	
	/**
	 * Started on the activity, so the scan result is delivered to the activity's onActivityResult,
	 * not to this fragment's.
	 */
	private void startScan()
	{
		Intent openCameraIntent = new Intent(activity, CaptureActivity.class);
		activity.startActivityForResult(openCameraIntent, 0);
	}
	
	/**
	 * First request of the start-up chain; its reply either picks a merchant authorization and
	 * moves on to requestUserAccount, or shows the auth dialog.
	 */
	private void requestAuthStatus()
	{
		
		Intent mIntent = new Intent(activity,
				NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url",
				ServerConfig.getBaseUrl()
						+ "/home/getUserAuthStatusFuncs");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE");
		mIntent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
		mIntent.putExtra("type", Integer.toString(2));
		activity.startService(mIntent);
		
	}
	
	/**
	 * The park ID here comes from UserConfig, which the auth reply sets, not from the parkId
	 * field. Every reply to this request, failed ones included, goes on to loadDiscountList.
	 */
	private void requestUserAccount()
	{
		Intent mIntent = new Intent(activity,
				NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url",
				ServerConfig.getBaseUrl()
						+ "/home/getUserAccount");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USER_ACCOUNT");
		mIntent.putExtra("parkID", UserConfig.getParkId());
		mIntent.putExtra("appUserID", UserConfig.getUserId());
		mIntent.putExtra("authTypeID", authTypeId);
		activity.startService(mIntent);
	}
	
	/**
	 * Redraws the limit line after a local count change as total minus current: total 10 and
	 * current 4 shows 6, labelled overall, today or this month for limit types 1, 2 and 3; type 0
	 * hides the line, and other types clear the text only. selectedDiscount must be set before
	 * calling.
	 */
	private void refreshLimitText()
	{
		String limitText = "";
		int remain = selectedDiscount.getTotalLimit()
				- selectedDiscount.getCurrentCount();
		int limitType = selectedDiscount.getLimitType();
		switch (limitType)
		{
			case 0:
				limitLayout.setVisibility(View.GONE);
				break;
			case 1:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "剩余" + remain + "张";
				break;
			case 2:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "今日剩余" + remain + "张";
				break;
			case 3:
				limitLayout.setVisibility(View.VISIBLE);
				limitText = "本月剩余" + remain + "张";
				break;
		}
		discountLimitText.setText(limitText);
	}
	
	/**
	 * Runs on the Timer's own thread and does nothing but send its message code to handler,
	 * leaving the work to ParkDiscountFragmentHandler.
	 */
	class DiscountTimerTask extends TimerTask
	{
		private int messageCode;
		
		public DiscountTimerTask(int messageCode)
		{
			this.messageCode = messageCode;
		}
		
		@Override
		public void run()
		{
			Message message = new Message();
			message.what = messageCode;
			handler.sendMessage(message);
		}
	}
	
	public class OnItemSelectedListenerImp implements AdapterView.OnItemSelectedListener
	{
		
		OnItemSelectedListenerImp()
		{
		}
		
		public static ParkDiscountFragment getFragment(OnItemSelectedListenerImp onItemSelectedListenerImp)
		{
			return onItemSelectedListenerImp.getOuter();
		}
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id)
		{
			// Every selection starts the send count over at 1.
			renewTimeEdit.setText("1");
			spinnerArrow.setImageResource(R.drawable.right_arrow);
			if (discountList != null)
			{
				selectedDiscount = discountList.get(position);
				couponQrInfo.setParkID(selectedDiscount.getParkID());
				couponQrInfo.setAppUserID(UserConfig.getUserId());
				couponQrInfo.setCouponName(selectedDiscount.getDiscountName());
				couponQrInfo.setCouponID(selectedDiscount.getDiscountID());
				// A fresh unique per selection, so each locally built coupon QR code differs.
				couponQrInfo.setUnique(generateUnique(selectedDiscount));
				// The server code is requested only once the account reply has set operatorId and
				// the auth reply the park; the local code drawn below stays on screen until that
				// reply arrives.
				if (operatorId > -1 && getParkId(ParkDiscountFragment.this) > 0)
				{
					requestDiscountQrCode(getParkId(ParkDiscountFragment.this),
							selectedDiscount.getDiscountID(), operatorId);
				}
				String couponStr = gson.toJson(couponQrInfo);
				try
				{
					// If encryption throws, the exception is logged and the unencrypted JSON is
					// drawn instead.
					couponStr = QrCodeCipher.encrypt(couponStr);
				}
				catch (Exception e)
				{
					Log.e(TAG, e.getMessage());
				}
				qrCodeImage.setImageBitmap(QRCodeBitmapFactory.createQRBitmap(couponStr));
				int total = selectedDiscount.getTotalLimit();
				int limitType = selectedDiscount.getLimitType();
				int remain = total - selectedDiscount.getCurrentCount();
				// A negative remainder is shown as 0 here: total 5 and current 7 shows 0.
				if (remain < 0)
				{
					remain = 0;
				}
				String limitText = "";
				switch (limitType)
				{
					case 0:
						limitLayout.setVisibility(View.GONE);
						break;
					case 1:
						limitLayout.setVisibility(View.VISIBLE);
						limitText = "剩余" + remain + "张";
						break;
					case 2:
						limitLayout.setVisibility(View.VISIBLE);
						limitText = "今日剩余" + remain + "张";
						break;
					case 3:
						limitLayout.setVisibility(View.VISIBLE);
						limitText = "本月剩余" + remain + "张";
						break;
				}
				discountLimitText.setText(limitText);
				couponNameText.setText(selectedDiscount.getDiscountName());
				handler.post(new ScrollDownRunnable(this));
				
			}
			
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
			spinnerArrow.setImageResource(R.drawable.right_arrow);
		}
		
		private ParkDiscountFragment getOuter()
		{
			return ParkDiscountFragment.this;
		}
		
	}
	
	/**
	 * Dispatches each broadcast reply by its action; most branches start the next request of a
	 * chain, so the order of steps is set here rather than by the callers.
	 */
	@Override
	public void handleFragment(Intent intent)
	{
		Log.i(TAG, "onReceive" + intent.getAction());
		
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST"))
		{
			progressDialog.dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				// The list is replaced only together with the spinner rows that line up with it, so
				// an empty reply keeps both.
				ArrayList<AppDiscount> discounts = (ArrayList<AppDiscount>) result.getData()
						.get("discountList");
				if (discounts != null && !discounts.isEmpty())
				{
					discountList = discounts;
					spinnerData.clear();
					for (AppDiscount item : discountList)
					{
						HashMap<String, String> singleData = new HashMap<String, String>();
						singleData.put("discountID", String.valueOf(item.getDiscountID()));
						singleData.put("discountName", String.valueOf(item.getDiscountName()));
						spinnerData.add(singleData);
					}
					SimpleAdapter adapter = new SimpleAdapter(activity,
							spinnerData, R.layout.simple_spinner_item,
							new String[]
							{ "discountName" },
							new int[]
							{ android.R.id.text1 });
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// A new adapter selects the first item again; a reload keeps the type chosen.
					int selected = discountSpinner.getSelectedItemPosition();
					discountSpinner.setAdapter(adapter);
					// Position 0 is what the new adapter selects anyway, so only later rows are
					// restored, and a position past the new list's end is dropped.
					if (selected > 0 && selected < spinnerData.size())
					{
						discountSpinner.setSelection(selected);
					}
					discountSpinner.setPrompt("请选择停车券");
					// Refresh runs every 300000 ms (five minutes) and the limit task every 60000
					// ms (one minute), both first firing at once.
					if (!initialized)
					{
						refreshTimer.schedule(refreshTask, 0L, 300000L);
						discountLimitTimer.schedule(discountLimitTask, 0, 60000);
						initialized = true;
					}
				}
			}
			else
			{
				// The server's message is shown when it is non-empty, otherwise a fixed text; the
				// other failure branches follow the same rule.
				if (result != null && result.getMessage() != null
						&& !"".equalsIgnoreCase(result.getMessage()))
				{
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "获取停车券列表失败。", Toast.LENGTH_SHORT).show();
				}
				if (result != null && result.getMessage() != null)
				{
					Log.i(TAG, result.getMessage());
				}
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT"))
		{
			progressDialog.dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				
				// Each successful reply takes one coupon off the batch: sendCount 3 runs three
				// sends, going 3, 2, 1, 0. While coupons remain a new QR code is requested, and
				// its reply calls sendDiscount again with the new ticket.
				sendCount--;
				sentCount++;
				if (sendCount > 0)
				{
					requestDiscountQrCode(parkId, discountId, operatorId);
				}
				else
				{
					Toast.makeText(activity, "停车券发放申请成功。", Toast.LENGTH_SHORT).show();
					sending = false;
					renewTimeEdit.setText("1");
					plateEdit.setText(UserConfig.getPlateProvince());
					if (!"".equalsIgnoreCase(UserConfig.getPlateProvince()))
					{
						plateEdit.setSelection(1);
					}
					// Resets the state only after the whole batch is done, the scanned customer
					// included; the account is then reloaded to show the new balance.
					sentCount = 0;
					userQrInfo = null;
					requestUserAccount();
				}
			}
			else
			{
				if (result != null && result.getMessage() != null
						&& !"".equalsIgnoreCase(result.getMessage()))
				{
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "停车券发放申请失败。", Toast.LENGTH_SHORT).show();
				}
				// The batch ends here, the scanned customer's included, so the next QR code reply
				// does not send again and a later plate is not credited to him.
				sending = false;
				userQrInfo = null;
				// On failure the account, and after it the list, are reloaded so the balance and
				// counts shown match the server, coupons sent before the failure included.
				requestUserAccount();
				if (result != null && result.getMessage() != null)
				{
					Log.i(TAG, result.getMessage());
				}
			}
			// After every send reply the 10-second timeout starts over; a canceled Timer takes no
			// new tasks and a TimerTask runs once, so both are made new.
			if (sendTimeoutTimer != null)
			{
				sendTimeoutTimer.cancel();
				sendTimeoutTimer = null;
			}
			sendTimeoutTimer = new Timer();
			sendTimeoutTask = new DiscountTimerTask(0);
			sendTimeoutTimer.schedule(sendTimeoutTask, 10000L);
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE"))
		{
			// request user by plate
			progressDialog.dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				ArrayList<AppUser> userList = (ArrayList<AppUser>) result.getData()
						.get("userList");
				// Users are keyed by name, so two users with the same name form one entry and the
				// later one's ID wins; the entry count decides the recipient below.
				userNameToId = new HashMap<String, String>();
				userNames = new String[userList.size()];
				for (int i = 0; i < userList.size(); i++)
				{
					AppUser item = userList.get(i);
					userNameToId.put(item.getUserName(), item.getUserID() + "");
					userNames[i] = item.getUserName();
				}
				if (userNameToId.size() > 0)
				{
					// With two or more matching users the coupon goes to the plate alone, as "0".
					if (userNameToId.size() == 1)
					{
						toAppUserId = userNameToId.get(userNames[0]);
						sendDiscount();
					}
					else
					{
						toAppUserId = "0";
						sendDiscount();
					}
				}
				else
				{
					// No matching user still sends, with "0" as recipient, and so does a failed
					// lookup.
					toAppUserId = "0";
					sendDiscount();
				}
			}
			else
			{
				toAppUserId = "0";
				sendDiscount();
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH"))
		{
			// Raises the local current count of the type given by couponID by one, without a
			// server request. The row is found through spinnerData's IDs and changed in
			// discountList at the same index; the limit line is redrawn only when that row is
			// selected, SimpleAdapter's row ID being its position.
			Bundle bundle = intent.getExtras();
			int couponID = bundle.getInt("couponID");
			for (int i = 0; i < spinnerData.size(); i++)
			{
				if ((couponID + "").equals(spinnerData.get(i).get("discountID")))
				{
					int currentCount = discountList.get(i).getCurrentCount();
					discountList.get(i).setCurrentCount(currentCount + 1);
					if (i == discountSpinner.getSelectedItemId())
					{
						refreshLimitText();
					}
					break;
				}
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE"))
		{
			
			progressDialog.hide();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				Map<String, List<AppAuthFunc>> statusFuncs = null;
				if (result.getData().containsKey("statusFuncMap"))
				{
					statusFuncs = (Map<String, List<AppAuthFunc>>) result.getData()
							.get("statusFuncMap");
				}
				
				// Nothing happens when the reply has no userOwnerList.
				if (result.getData().containsKey("userOwnerList"))
				{
					
					List<AppUserAuth> userOwnerList = (List<AppUserAuth>) result.getData()
							.get("userOwnerList");
					
					merchantAuths.clear();
					otherAuths.clear();
					
					if (userOwnerList != null && userOwnerList.size() > 0)
					{
						if (statusFuncs != null && statusFuncs.size() > 0)
						{
							for (int i = 0; i < userOwnerList.size(); i++)
							{
								// A record qualifies only with state 2, type name "商户" and a
								// function with ID 5 under its auth type ID, as a string, in
								// statusFuncMap. Example: state 2, 商户, functions 3 and 5 joins
								// merchantAuths; state 2, 商户, function 3 only joins neither list;
								// state 1 goes to otherAuths.
								if (userOwnerList.get(i).getState() == 2
										&& userOwnerList.get(i)
												.getAuthTypeName()
												.equals("商户"))
								{
									List<AppAuthFunc> authFuncList = statusFuncs.get(userOwnerList.get(i)
											.getAuthTypeID()
											+ "");
									boolean hasAuth = false;
									if (authFuncList != null
											&& authFuncList.size() > 0)
									{
										for (int j = 0; j < authFuncList.size(); j++)
										{
											if (authFuncList.get(j).getFuncID() == 5)
											{
												hasAuth = true;
												break;
											}
										}
									}
									if (hasAuth)
									{
										merchantAuths.add(userOwnerList.get(i));
									}
								}
								else
								{
									otherAuths.add(userOwnerList.get(i));
								}
							}
							// The first qualifying authorization wins and its park is stored in
							// UserConfig before requestUserAccount reads it; otherwise, as with no
							// records or no function map, the auth dialog is shown.
							if (merchantAuths.size() >= 1)
							{
								currentAuth = merchantAuths.get(0);
								UserConfig.setParkId(currentAuth.getParkID());
								applyAuth(currentAuth);
								requestUserAccount();
								return;
							}
							else
							{
								showAuthDialog();
							}
						}
						else
						{
							showAuthDialog();
						}
					}
					else
					{
						showAuthDialog();
					}
				}
			}
			else
			{
				if (result != null && result.getMessage() != null
						&& !"".equalsIgnoreCase(result.getMessage()))
				{
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "数据获取失败。", Toast.LENGTH_SHORT).show();
				}
			}
			
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_QRCODE_INFO"))
		{
			Bundle bundle = intent.getExtras();
			String content = bundle.getString("parserInfo");
			try
			{
				// If decryption throws, the received content is parsed as it came.
				content = QrCodeCipher.decrypt(content);
			}
			catch (Exception e)
			{
				Log.e(TAG, e.getMessage());
			}
			parseQrCode(content);
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USER_ACCOUNT"))
		{
			
			
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				AppUserAccount userAccount = (AppUserAccount) result.getData()
						.get("userAccount");
				applyAccount(userAccount);
				// A seeCouponRight of 1 grants the right; a missing key or any other value clears
				// it.
				if (result.getData().containsKey("seeCouponRight")
						&& ((Integer) result.getData().get("seeCouponRight")) == 1)
				{
					UserConfig.setHasSeeRight(true);
				}
				else
				{
					UserConfig.setHasSeeRight(false);
				}
			}
			else
			{
				if (result != null && result.getMessage() != null
						&& !"".equalsIgnoreCase(result.getMessage()))
				{
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "获取用户账户数据失败。", Toast.LENGTH_SHORT).show();
				}
			}
			loadDiscountList();
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_COUNPON_BACK"))
		{
			Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
			// During a batch with coupons still to send the account is not reloaded; the batch's
			// own end reloads it.
			if (!sending || sendCount < 1)
			{
				requestUserAccount();
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SCAN_COUNPON_BACK"))
		{
			Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
			requestUserAccount();
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SENDNUM_TO_PLATE"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				int sendNum = Integer.parseInt(result.getData()
						.get("sendNum")
						.toString());
				
				// A positive count asks for confirmation first; zero, or a failed lookup below,
				// goes on to checkSendable without asking.
				if (sendNum > 0)
				{
					showSendConfirm(plateText, sendNum);
				}
				else
				{
					checkSendable();
				}
			}
			else
			{
				checkSendable();
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_CAN_SEND_PLATE"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess())
			{
				if (result.getData() != null
						&& result.getData().containsKey("plateList"))
				{
					List<String> searchedPlates = (List<String>) result.getData()
							.get("plateList");
					// The suggestions are cleared on every reply carrying plateList; the list view
					// is made visible only when plates came back and is otherwise left as it was.
					plateList.clear();
					if (searchedPlates != null && searchedPlates.size() > 0)
					{
						plateListView.setVisibility(View.VISIBLE);
						plateList.addAll(searchedPlates);
					}
					plateAdapter.notifyDataSetChanged();
				}
			}
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_AUTH_MSG"))
		{
			
			requestUserAccount();
			
		}
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_DISCOUNTQRCODE"))
		{
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess() && result.getData() != null)
			{
				if (result.getData().containsKey("ticket"))
				{
					// A reply without a ticket keeps the previous one; the image shows the
					// server's url, or an empty string when none came.
					discountCode = (String) result.getData().get("ticket");
				}
				String qrUrl = "";
				if (result.getData().containsKey("url"))
				{
					qrUrl = (String) result.getData().get("url");
				}
				qrCodeImage.setImageBitmap(QRCodeBitmapFactory.createQRBitmap(qrUrl));
				if (sending && sendCount > 0)
				{
					sendDiscount();
				}
			}
			else
			{
				// On failure the ticket is cleared so sendDiscount falls back to couponQrInfo's
				// unique, which is renewed here together with the local QR code.
				discountCode = "";
				couponQrInfo.setUnique(generateUnique(selectedDiscount));
				String couponStr = gson.toJson(couponQrInfo);
				try
				{
					couponStr = QrCodeCipher.encrypt(couponStr);
				}
				catch (Exception e)
				{
					Log.e(TAG, e.getMessage());
				}
				qrCodeImage.setImageBitmap(QRCodeBitmapFactory.createQRBitmap(couponStr));
				// Either way a running batch goes on with its next send.
				if (sending && sendCount > 0)
				{
					sendDiscount();
				}
			}
		}
	}
	
	private void showSendConfirm(String plate, int num)
	{
		// Cancel only closes the dialog; 继续 hands over to ParkDiscountConfirmListener.
		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(
						"你最近已经给" + plate + "车辆发放了" + num
								+ "张优惠券，是否继续?")
				.setPositiveButton("继续", new ParkDiscountConfirmListener(this)).setNegativeButton("取消", null).show();
	}
	
	/**
	 * Shows the account and stores operatorId. Limit flag 0 hides the amounts as unlimited; 1
	 * shows balance plus reset balance and duration plus reset duration, so 12.5 and 3 give
	 * "15.50元" and 30 and 15 give "45分钟"; other flags hide them as unknown. A null account hides
	 * everything and leaves operatorId unchanged.
	 */
	private void applyAccount(AppUserAccount ua)
	{
		if (ua == null)
		{
			discountLimitLayout.setVisibility(View.GONE);
			accountMoneyLayout.setVisibility(View.GONE);
			accountTimeLayout.setVisibility(View.GONE);
			accountMoneyText.setText("0元");
			accountTimeText.setText("0分钟");
		}
		else
		{
			operatorId = ua.getOperatorid();
			int limitType = ua.getLimitFlag();
			if (limitType == 0)
			{ // 不限制
				discountLimitLayout.setVisibility(View.GONE);
				accountMoneyText.setText("无限制");
				accountTimeText.setText("无限制");
				accountMoneyLayout.setVisibility(View.GONE);
				accountTimeLayout.setVisibility(View.GONE);
			}
			else if (limitType == 1)
			{
				accountMoneyLayout.setVisibility(View.VISIBLE);
				accountTimeLayout.setVisibility(View.VISIBLE);
				double totalAccount = ua.getBalance()
						.doubleValue()
						+ ua.getResetBalance()
								.doubleValue();
				int totalDuration = ua.getDuration() + ua.getResetDuration();
				accountMoneyText.setText(priceFormat.format(totalAccount)
						+ "元");
				accountTimeText.setText(totalDuration + "分钟");
			}
			else
			{
				accountMoneyText.setText("未知");
				accountTimeText.setText("未知");
				accountMoneyLayout.setVisibility(View.GONE);
				accountTimeLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Empty content is ignored, and JSON that Gson cannot read shows a toast. One plate fills the
	 * plate field; several open a single-choice list with the first preselected, answered by
	 * SelectItemClickListener; none leaves the field as it is.
	 */
	private void parseQrCode(String content)
	{
		if (content == null || content.equals(""))
		{
			return;
		}
		try
		{
			// Holding userQrInfo makes checkSendable skip the lookup by plate until the batch
			// ends.
			userQrInfo = gson.fromJson(content, UserQrCodeInfo.class);
		}
		catch (Exception ex)
		{
			Toast.makeText(activity, "此二维码不包含用户信息!", Toast.LENGTH_SHORT).show();
			Log.e(TAG, ex.getMessage());
			return;
		}
		if ((userQrInfo.getPlates().size()) == 1)
		{
			plateEdit.setText(userQrInfo.getPlates().get(0));
		}
		else if (userQrInfo.getPlates().size() > 1)
		{
			int plateSize = userQrInfo.getPlates().size();
			String[] plateArray = new String[plateSize];
			for (int i = 0; i < plateSize; i++)
			{
				plateArray[i] = userQrInfo.getPlates().get(i);
			}
			
			new AlertDialog.Builder(activity).setTitle("请选择要发放的车牌").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(
					plateArray, 0, new SelectItemClickListener(this, plateArray)).setNegativeButton("取消",
					null).show();
		}
	}
	
	@Override
	public void onResume()
	{
		
		super.onResume();
	}
	
	/**
	 * The timers belong to this view: onCreateView makes new ones, and the next discount list
	 * schedules them again.
	 */
	@Override
	public void onDestroyView()
	{
		refreshTimer.cancel();
		sendTimeoutTimer.cancel();
		discountLimitTimer.cancel();
		super.onDestroyView();
	}
	
	/**
	 * The layout is set on the window after show(), since AlertDialog builds its own content when
	 * first shown; setCancelable(false) leaves the OK and close buttons as the only ways out.
	 */
	private void showAuthDialog()
	{
		RelativeLayout authDialogView = (RelativeLayout) LayoutInflater.from(
				activity).inflate(R.layout.auth_dialog_layout, null);
		Dialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.show();
		
		Window window = alertDialog.getWindow();
		window.setContentView(authDialogView);
		alertDialog.setCancelable(false);
		
		Button mOkBtn = (Button) authDialogView.findViewById(R.id.dialog_ok);
		mOkBtn.setOnClickListener(new AuthDialogOkListener(this, alertDialog));
		
		ImageView mCloseImg = (ImageView) authDialogView.findViewById(R.id.dialog_close);
		mCloseImg.setOnClickListener(new AuthDialogCloseListener(this, alertDialog));
		
	}
	
}
