/*
 * Hands out parking discount coupons to drivers, either by a typed plate number or by scanning a
 * driver's QR code, and shows a QR code for the chosen coupon. onCreate builds the views, reads
 * the park extras and registers one receiver; every network call is an intent to NetAccessService
 * whose reply comes back as a broadcast carrying the action string given in broadcastCode. Picking
 * a spinner entry sets selectedDiscount, which the send path and the limit labels both read.
 * Sending validates the plate and the coupon, looks the driver up by plate when no scanned user is
 * held, then requests the send. Static accessors give the separate handler, receiver, watcher and
 * listener classes access to private fields.
 */
package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppDiscount;
import cn.com.pelrara.mobileparkbusiness.bo.CouponQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.bo.UserQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.confusion.ParkDiscountHandler;
import cn.com.pelrara.mobileparkbusiness.confusion.PlateTextWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.PlateChoiceListener;
import cn.com.pelrara.mobileparkbusiness.confusion.DiscountBroadcastReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.QRCodeBitmapFactory;
import cn.com.pelrara.mobileparkbusiness.confusion.QrCodeCipher;
import cn.com.pelrara.mobileparkbusiness.confusion.FormatValidator;
import cn.com.pelrara.mobileparkbusiness.confusion.InputTransformationMethod;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountActivity;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponSerarchActivity;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also the click target for the refresh image, the scan button and the send button; the three ids
 * are routed in onClick.
 */
public class ParkDiscountActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = ParkDiscountActivity.class.getSimpleName();
	public static String getLogTag(){ 
		return TAG; 
	}
	
	private BroadcastReceiver discountReceiver = null;
	private ProgressDialog progressDialog ;

	/**
	 * Spinner rows for the discounts, one map per row; validateInput reads the "discountID" key of
	 * the row at the spinner's selected position, so row order must match the spinner.
	 */
	private List<HashMap<String,String>> discountItems = new ArrayList<HashMap<String,String>>();
	
	private Handler handler;
	/**
	 * Runs refreshTask right away and then every five minutes until onDestroy cancels it.
	 */
	private Timer refreshTimer;
	/**
	 * Swapped through setPollTimer/getPollTimer; onDestroy cancels whatever timer is held at that
	 * point.
	 */
	private Timer pollTimer;
	private TimerTask refreshTask;  
	private TimerTask pollTask; 
	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式  
	/**
	 * Set only by the spinner listener; while it is null onSendClick does nothing and
	 * updateLimitText returns early.
	 */
	private AppDiscount selectedDiscount = null;
	
	private RelativeLayout  limitLayout;
	private LinearLayout parkLayout;
	private LinearLayout searchLayout;
	private ImageView qrCodeImage;
	private Button scanButton;
	private ImageView refreshImage;
	
	private TextView discountLimitText;
	private LinearLayout couponLayout ;

	private ImageView emptyImageView;
 	private int parkId = -1;
 	private String parkName = "";
	private int authTypeId=0;
 	private String lastScanResult = "";

 	private String toAppUserId;
	/**
	 * Driver info parsed from a scanned QR code; when it is non-null, sending skips the plate
	 * lookup and uses its user id.
	 */
	private UserQrCodeInfo userQrInfo;
 	/**
 	 * Filled by validateInput from the selected spinner row just before a send request is built.
 	 */
 	private int discountId = 0;
	/**
	 * Set by validateInput from the plate field; both the plate lookup and the send request read
	 * this copy, not the field's live text.
	 */
	private String plateNumber;

	/**
	 * Built in initIntentExtras and filled by the spinner listener before being turned into JSON
	 * for the coupon QR image.
	 */
	private CouponQrCodeInfo couponQrInfo = null;
	private Gson gson = new Gson();
	
	private AutoCompleteTextView plateInput;
	private TextView parkNameView;
	private TextView couponNameView;
    private Spinner discountSpinner;
	private Button sendButton ;

 	private PopupWindow popupWindow;     //自定义的弹出框类
    
    private List<AppDiscount> discountList = null;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_parkdiscount);
		// Views come first because initIntentExtras configures plateInput and the receiver may
		// touch these views as soon as it is registered.
		initViews();
		initIntentExtras();
		registerDiscountReceiver();
	}
    
    @Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_refresh:
			loadDiscountList();
			break;
		case R.id.btn_scan:
			startScan();
			break;
		case R.id.parkdiscount_send_btn:
			onSendClick(v);
			break;
		}
	}
 
    /**
	 * 初始化视图控件与其它
	 */
	private void initViews()
	{
		// Created before the timer below is started, since the refresh task posts to this handler
		// from the timer thread.
		handler = new ParkDiscountHandler(this);
		plateInput = (AutoCompleteTextView) findViewById(R.id.etPlate);
		plateInput.setText(UserConfig.getPlateProvince());
		// Puts the cursor after the first character of the prefilled province prefix, so typing
		// continues after it; an empty prefix leaves the cursor alone.
		if(!"".equalsIgnoreCase(UserConfig.getPlateProvince())){
			plateInput.setSelection(1);
		}
		
		plateInput.setTransformationMethod(new InputTransformationMethod());   //控制键盘输入
		plateInput.addTextChangedListener(new PlateTextWatcher(this));   //车牌输入框的自动联想功能
		
		limitLayout = (RelativeLayout) findViewById(R.id.rly_limit);
		
		qrCodeImage = (ImageView) findViewById(R.id.img_QRCode);
		
		scanButton = (Button) findViewById(R.id.btn_scan);
		scanButton.setOnClickListener(this);
		
		
		parkNameView = (TextView)findViewById(R.id.etParkName);
		couponNameView = (TextView)findViewById(R.id.txtCouponName);
		couponNameView.setOnClickListener(this);
		discountSpinner = (Spinner) findViewById(R.id.spnDiscountName);
		discountSpinner.setOnItemSelectedListener(new OnItemSelectedListenerImp());
		
		
		sendButton = (Button) findViewById(R.id.parkdiscount_send_btn);
		sendButton.setOnClickListener(this);
		
		refreshImage = (ImageView) findViewById(R.id.img_refresh);
		refreshImage.setOnClickListener(this);
		
		discountLimitText = (TextView) findViewById(R.id.tv_discountLimit);
		
		progressDialog = new ProgressDialog(this);

		refreshTimer = new Timer();
		pollTimer = new Timer();
		
		refreshTask = new DiscountRefreshTask(0);
		// Delay 0 and period 300000 ms, so the first message goes out as soon as the view is built
		// and then every 5 minutes.
		refreshTimer.schedule(refreshTask, 0,300000);   // 5分钟刷新一次
		
		// Only built here; this class never schedules it, and the static accessors let other code
		// replace or read it.
		pollTask = new DiscountRefreshTask(0);

		
	}
  
    
    private void initIntentExtras(){
    	couponQrInfo = new CouponQrCodeInfo();
    	// Missing extras fall back to -1 for the park and 0 for the auth type, and these values go
    	// into every request.
    	parkId = this.getIntent().getIntExtra("parkID", -1);
    	parkName= this.getIntent().getStringExtra("parkName");
    	authTypeId= this.getIntent().getIntExtra("authTypeID", 0);
    	configurePlateInput(plateInput); 
 	
    }

    
    @Override
    protected void onStop() {
    	super.onStop();
    }
    
 
    /**
     * Static entry points like this one let helper classes trigger private methods of a given
     * activity instance.
     */
    public static void refreshDiscountListFrom( ParkDiscountActivity parkDiscountActivity )
	{
		parkDiscountActivity.loadDiscountList();
	}
    
    private void loadDiscountList()
    {
	   	 requestDiscountList();
    }
    /**
     * The reply arrives as BROADCAST_GET_PARKDISCOUNTLIST, which registerDiscountReceiver listens
     * for; the progress dialog shown here stays up until something dismisses it or onDestroy runs.
     */
    private void requestDiscountList()
    {
		Intent service = new Intent(this,NetAccessService.class);
		service.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		service.putExtra("method", "get");  
		service.putExtra("url", ServerConfig.getServerUrl() + "/home/getParkDiscountList"); 
		service.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST");
		service.putExtra("appUserID", UserConfig.getUserId());
		service.putExtra("parkID", parkId);
		service.putExtra("authTypeID", authTypeId);
		progressDialog.setMessage("正在加载...");
		progressDialog.show();
	 	startService(service); 		
     }
	
    
    private void startScan() {
		Intent intent = new Intent(this, CaptureActivity.class);
		// Request code 0; onActivityResult below only switches on the result code, not on this
		// request code.
		startActivityForResult(intent, 0);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// On RESULT_OK the scanner is expected to return a "parserInfo" extra holding the raw
			// QR text.
			Bundle b = data.getExtras();
			String parseVal = b.getString("parserInfo");       //扫描得到的二维码内容
			try {
				// If decryption throws, the error is logged and the raw scanned text is passed on
				// unchanged, so plain JSON still works.
				parseVal = QrCodeCipher.decrypt(parseVal);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
			
			handleScanResult(parseVal);
			break;

		default:
			break;
		}
	}
    
    
    /**
     * Empty or unparsable input returns early; unparsable input also shows a toast. A user with
     * exactly one plate fills the plate field at once; with several plates the user picks one from
     * a dialog; with zero plates nothing changes except userQrInfo.
     */
    private void handleScanResult(String scanInfo){
    	if(scanInfo==null || scanInfo.equals("")){
    		return;
    	}
    	try {
    		// Stored before the plate check, so a successful parse makes later sends target this
    		// scanned user even if the plate field is edited afterwards.
    		userQrInfo = gson.fromJson(scanInfo, UserQrCodeInfo.class);
    	} catch(Exception ex){
    		Toast.makeText(this, "此二维码不包含用户信息!", Toast.LENGTH_SHORT).show();
    		Log.e(TAG, ex.getMessage());
    		return;
    	}
    	
    	if(userQrInfo.getPlates().size()==1){
    	    plateInput.setText(userQrInfo.getPlates().get(0));
    	}else if(userQrInfo.getPlates().size() > 1){
    		int length = userQrInfo.getPlates().size();
    		String[] plateArray = new String[length];
    		for(int i=0; i<length; i++) {
    			plateArray[i] = userQrInfo.getPlates().get(i);
    		}
    		
    		new AlertDialog.Builder(this)
			.setTitle("请选择要发放的车牌")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(plateArray, 0, new PlateChoiceListener(this,plateArray))
			.setNegativeButton("取消", null)
			.show();

    	}
    } 
    
    
    public static void refreshLimitText( ParkDiscountActivity parkDiscountActivity )
	{
		parkDiscountActivity.updateLimitText();
	}
    
	/**
	 * Shows one fewer than the remaining count whenever any remain: total 20 and used 5 gives 15,
	 * shown as 14; total 20 and used 20 shows 0.
	 */
	private void updateLimitText(){
		if(selectedDiscount == null){
			return;
		}
		int totalLimit = selectedDiscount.getTotalLimit();
		int limitType = selectedDiscount.getLimitType();
		int usedCount = selectedDiscount.getCurrentCount();
		int leftCount = totalLimit - usedCount ;
 		if(leftCount>0){
			leftCount-=1;
		}
		String leftCountText = "";
		// Limit types 0 to 3 are handled; any other value leaves the layout's visibility unchanged
		// and clears the text.
		switch(limitType){
		case 0: //不限制
			limitLayout.setVisibility(View.GONE);
			break;
		case 1: //累计
			leftCountText = "剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;
		case 2: //每日
			leftCountText = "今日剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;
		case 3: //每月
			leftCountText = "本月剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;

		}
		discountLimitText.setText(leftCountText);
	}
	/**
	 * Each run posts a fresh Message whose what code is the constructor argument; the handler
	 * decides what that code does.
	 */
	public class DiscountRefreshTask extends TimerTask {
 		private int what;
		public DiscountRefreshTask(int what){
			this.what = what;
		}
		
		@Override
		public void run() {
			Message message = new Message();   
            message.what = what;
 
			handler.sendMessage(message);  
		}
	}
	
	/**
	 * Order matters: validateInput sets plateNumber and discountId, which both requests below rely
	 * on; a missing selectedDiscount silently stops the send.
	 */
	private void onSendClick(View v){
		if (!validateInput()) 
		{
			return;
		} 
  		if(this.selectedDiscount != null){
			// Sending stops once the used count reaches the total, e.g. total 20 and current 20
			// blocks the send. Type 0 has no limit.
			if(selectedDiscount.getLimitType() != 0 && selectedDiscount.getCurrentCount() >= selectedDiscount.getTotalLimit() ){
				Toast.makeText(this, "停车券已发完!", Toast.LENGTH_SHORT).show();
				return;
			}
		}else
		{
			return;
		}
  		
  		// With no scanned user, the driver is first looked up by plate; that reply comes back as
  		// BROADCAST_GETUSER_BYPLATE to the registered receiver.
  		if(userQrInfo == null){
  			Intent service = new Intent(this,NetAccessService.class);
			service.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			service.putExtra("method", "get");
			service.putExtra("url", ServerConfig.getServerUrl() + "/home/getUserByPlate");
			service.putExtra("broadcastCode","cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE");
			service.putExtra("plate", this.plateNumber);
			progressDialog.setMessage("查询用户中...");
			progressDialog.show();
		 	startService(service); 
  		}else{		
  	 		sendParkDiscount ();
  		}
		
	}
	
	public static void triggerSendParkDiscount(ParkDiscountActivity parkDiscountActivity) {
		parkDiscountActivity.sendParkDiscount();
	}
	
	/**
	 * The target user id comes from the scanned QR info first, then from toAppUserId; if both are
	 * null the extra is left out. The result comes back as BROADCAST_SEND_PARKDISCOUNT.
	 */
	private void sendParkDiscount (){
		Intent service = new Intent(this,NetAccessService.class);
		service.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		service.putExtra("method", "get");
		service.putExtra("url", ServerConfig.getServerUrl() + "/home/sendParkDiscount");
		service.putExtra("broadcastCode","cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT");
		service.putExtra("appUserID", UserConfig.getUserId());
		if(userQrInfo != null){
			service.putExtra("toAppUserID", userQrInfo.getAppUserID());
		}else if(toAppUserId != null ){
			service.putExtra("toAppUserID", this.toAppUserId);
		} 
		
		service.putExtra("parkID", this.parkId);
		service.putExtra("discountID", this.discountId);
		service.putExtra("plate", this.plateNumber);
		service.putExtra("authTypeID", this.authTypeId);
		progressDialog.setMessage("正在提交...");
		progressDialog.show();
		startService(service);
	}
	
	/**
	 * Returns true only when the plate is non-empty, matches FormatValidator and a spinner row
	 * exists at the selected position; every failing branch shows its own toast and returns false.
	 */
	private boolean validateInput()
	{
		boolean returnValue = false;
 		// getText() on a TextView does not return null, so the empty-length check is the one that
 		// matters here.
 		plateNumber = plateInput.getText().toString();
		if(plateNumber == null || plateNumber.length() == 0) {
			Toast.makeText(ParkDiscountActivity.this, "请填写车牌！",
					Toast.LENGTH_SHORT).show();

		} else if(plateNumber != null //校验车牌格式
				&& plateNumber.length() != 0
				&& !FormatValidator.isValidPlate(plateNumber)){
			Toast.makeText(ParkDiscountActivity.this, "车牌号:" + plateNumber+ "格式错误，请重新填写。", Toast.LENGTH_SHORT).show();
		}
		else
		{
			int discountPosition = this.discountSpinner.getSelectedItemPosition();
 			// An empty list or no selection (position -1) fails this range check.
 			if(discountPosition >= 0  && discountPosition < this.discountItems.size())
			{
				HashMap<String,String> item = this.discountItems.get(discountPosition);
				// Throws NumberFormatException if the row's "discountID" is missing or not
				// numeric.
				discountId = Integer.valueOf(item.get("discountID"));
				returnValue = true;
			}
			else
			{
				Toast.makeText(ParkDiscountActivity.this, "请选择停车券。", Toast.LENGTH_SHORT).show();
			}	
		}
		return returnValue;
	}


	private void registerDiscountReceiver()
	{
		// These actions carry the discount list, the send result, the plate lookup result, and
		// coupon refresh events. The receiver stays registered until onDestroy.
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST");
		mFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT");
		mFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE");
		mFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH");
		this.discountReceiver = new DiscountBroadcastReceiver(this);
   	   	this.registerReceiver(discountReceiver, mFilter);  
	}
	
	public static void refreshLimitLabel( ParkDiscountActivity parkDiscountActivity )
	{
		parkDiscountActivity.updateLimitLabel();
	}	
	/**
	 * Unlike updateLimitText, this shows the plain remaining count (total 20, used 5 shows 15) and
	 * needs selectedDiscount to be set, since it dereferences it without a null check.
	 */
	private void updateLimitLabel(){
 		String leftCountText = "";
		int totalLimit = selectedDiscount.getTotalLimit();
		int limitType = selectedDiscount.getLimitType();
		int usedCount = selectedDiscount.getCurrentCount();
		int leftCount = totalLimit - usedCount ;

		switch(limitType){
		case 0: //不限制
			limitLayout.setVisibility(View.GONE);
			break;
		case 1: //累计
			leftCountText = "剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;
		case 2: //每日
			leftCountText = "今日剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;
		case 3: //每月
			leftCountText = "本月剩余"+leftCount+"张";
			limitLayout.setVisibility(View.VISIBLE);
		break;

		}
		discountLimitText.setText(leftCountText);
	}
	/**
	 * Paired with the registration in onCreate; calling it twice, or before registering, makes
	 * unregisterReceiver throw IllegalArgumentException.
	 */
	private void unregisterDiscountReceiver() { 
		this.unregisterReceiver(this.discountReceiver); 
	}

	@Override
	protected void onDestroy(){
		
		// Dismissing before the window goes away keeps Android from reporting a leaked dialog
		// window.
		if (this.progressDialog != null)
		{
			this.progressDialog.dismiss();
		}
		// Cancelling the timers stops tasks from posting to the handler after the activity is
		// gone.
		if(this.refreshTimer != null){
			this.refreshTimer.cancel();
			this.refreshTimer = null;
		}
		if(this.pollTimer != null){
			this.pollTimer.cancel();
			this.pollTimer = null;
		}

		unregisterDiscountReceiver();  
		super.onDestroy();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Page start and end are paired on the same TAG, so the analytics page timing covers only
		// the time the activity is in the foreground.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() 
	{  
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	public void goBack(View v)
	{
		this.finish();
	}
	/**
	 * 车牌输入自动联想设置
	 */
	private void configurePlateInput(AutoCompleteTextView plateInput)
	{
		// AutoCompleteTextView filters suggestions only after this many typed characters, so at
		// 100 its own filtering stays inactive for input of plate length.
		plateInput.setThreshold(100);
	}
	
	 public static ProgressDialog getProgressDialog(ParkDiscountActivity park) 
	{
		return park.progressDialog;
	}   	
	public static AutoCompleteTextView getPlateInput(ParkDiscountActivity park) 
	{
		return park.plateInput;
	}  
	public static Spinner getDiscountSpinner(ParkDiscountActivity park) 
	{
		return park.discountSpinner;
	}
 	public static void setPollTimer(ParkDiscountActivity park, Timer timer) 
	{
		park.pollTimer = timer;
	}     
	public static Timer getPollTimer(ParkDiscountActivity park) 
	{
		return park.pollTimer;
	}    
	public static void setPollTask(ParkDiscountActivity park, TimerTask task) 
	{
		park.pollTask = task;
	}  	
	public static TimerTask getPollTask(ParkDiscountActivity park) 
	{
		return park.pollTask;
	} 
	public static  void setLastScanResult(ParkDiscountActivity park, String value) 
	{
		park.lastScanResult=value;
	} 
	public static String getLastScanResult(ParkDiscountActivity park) 
	{
		return park.lastScanResult;
	} 
  
	public static void setToAppUserId(ParkDiscountActivity park, String value) 
	{
		park.toAppUserId=value;
	} 

	public static void setUserQrInfo(ParkDiscountActivity park, UserQrCodeInfo value) 
	{
		park.userQrInfo=value;
	} 
	public static void setDiscountList(ParkDiscountActivity park,  List<AppDiscount> value)
	{
		park.discountList = value;
	}
	public static void setUserNameToId(ParkDiscountActivity park,  Map<String, String> value)
	{
		park.userNameToId = value;
	}
	private Map<String, String> userNameToId = null;
	public static void setUserNames(ParkDiscountActivity park,  String[] value)
	{
		park.userNames = value;
	}
	private String[] userNames = null;
	
	public static List<AppDiscount> getDiscountList(ParkDiscountActivity park)
	{
		return park.discountList;
	}
	
	public static Map<String, String> getUserNameToId(ParkDiscountActivity park)
	{
		return park.userNameToId;
	}
	public static String[] getUserNames(ParkDiscountActivity park)
	{
		return park.userNames;
	}
	public static List<HashMap<String, String>> getDiscountItems(ParkDiscountActivity activity)
	{
		return activity.discountItems;
	}
	
	class OnItemSelectedListenerImp implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,	int position, long id) {
			// Ignores selections made before a discount list has been stored; afterwards the
			// position indexes discountList directly, so the spinner rows and discountList must
			// stay in the same order.
			if(ParkDiscountActivity.getDiscountList(ParkDiscountActivity.this) == null)
				return;
			else
			{
				ParkDiscountActivity.this.selectedDiscount = ParkDiscountActivity.this.discountList.get(position);
				
				ParkDiscountActivity.this.couponQrInfo.setParkID(selectedDiscount.getParkID());
				ParkDiscountActivity.this.couponQrInfo.setAppUserID(UserConfig.getUserId());
				ParkDiscountActivity.this.couponQrInfo.setCouponName(selectedDiscount.getDiscountName());
				ParkDiscountActivity.this.couponQrInfo.setCouponID(selectedDiscount.getDiscountID());
				//设置当前二维码所包含信息 ...
				String couponInfo = ParkDiscountActivity.this.gson.toJson(ParkDiscountActivity.this.couponQrInfo);
				try {
					// On failure the error is logged and the QR image encodes the plain JSON
					// instead.
					couponInfo = QrCodeCipher.encrypt(couponInfo);
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
				ParkDiscountActivity.this.qrCodeImage.setImageBitmap(QRCodeBitmapFactory.createQRBitmap(couponInfo));

				int totalLimit = ParkDiscountActivity.this.selectedDiscount.getTotalLimit();  //发放总额
				int limitType = ParkDiscountActivity.this.selectedDiscount.getLimitType();
				int usedCount = ParkDiscountActivity.this.selectedDiscount.getCurrentCount();
				// Clamped at zero, so total 10 and used 12 shows 0; no extra decrement is applied
				// here, so total 20 and used 5 shows 15.
				int leftCount = totalLimit - usedCount ;
				if(leftCount < 0) {
					leftCount = 0;
				}
		
			String leftCountText = "";
			
			// Same label rules as updateLimitLabel; a type outside 0 to 3 keeps the old visibility
			// and clears the text.
			switch(limitType){
			case 0: //不限制
				ParkDiscountActivity.this.limitLayout.setVisibility(View.GONE);
				break;	
			case 1: //累计
				leftCountText = "剩余"+leftCount+"张";
				ParkDiscountActivity.this.limitLayout.setVisibility(View.VISIBLE);

			break;
			case 2: //每日
				leftCountText = "今日剩余"+leftCount+"张";
				ParkDiscountActivity.this.limitLayout.setVisibility(View.VISIBLE);

			break;
			case 3: //每月
				leftCountText = "本月剩余"+leftCount+"张";
				ParkDiscountActivity.this.limitLayout.setVisibility(View.VISIBLE);

			break;

			}
			discountLimitText.setText(leftCountText);
			ParkDiscountActivity.this.couponNameView.setText(ParkDiscountActivity.this.selectedDiscount.getDiscountName());
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}
	
    private PopupMenu popupMenu;

    /**
     * 菜单项被点击的事件处理方法
     */
    class MyOnMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean handled = true;
            // Returning false for unknown ids lets the menu fall back to its default handling.
            switch (item.getItemId()) {
                case R.id.item_search:
            		Intent intent=new Intent(ParkDiscountActivity.this,CouponSerarchActivity.class);
            		Bundle bd=new Bundle();
            		// Both target screens receive the park id under the key "parkID" in the extras
            		// bundle.
            		bd.putInt("parkID", parkId);
            		intent.putExtras(bd);
            		startActivity(intent);
                break;
                case R.id.item_count:
              		Intent intentCount=new Intent(ParkDiscountActivity.this,CouponCountActivity.class);
              		Bundle bdCount=new Bundle();
              		bdCount.putInt("parkID", parkId);
            		intentCount.putExtras(bdCount);
            		startActivity(intentCount);
                break;
                default:
                	handled = false;
                break;
            }
            return handled;
        }
    }
    
    /**
     * 弹出框中按钮的点击事件处理
     */
    class MyPopupWindowClickListener implements View.OnClickListener
    {
    	@Override
		public void onClick(View v) {
			// Dismissed before handling the click, so the popup closes for any button, including
			// ids that match no case.
			popupWindow.dismiss();  //popupWindow消失
			switch(v.getId())
			{
			case R.id.lly_coupon_search:		//查询停车券点击	
				Intent intent=new Intent(ParkDiscountActivity.this,CouponSerarchActivity.class);
        		Bundle bd=new Bundle();
        		bd.putInt("parkID", parkId);
        		intent.putExtras(bd);
        		startActivity(intent);
				break;
			case R.id.lly_coupon_count:			//统计停车券点击
				Intent intentCount=new Intent(ParkDiscountActivity.this,CouponCountActivity.class);
          		Bundle bdCount=new Bundle();
          		bdCount.putInt("parkID", parkId);
        		intentCount.putExtras(bdCount);
        		startActivity(intentCount);
				break;
			}
		}
    }
 
 
}
