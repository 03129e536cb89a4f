/*
 * Shows a form for applying for a park's identity authorization and sends the application in two
 * network steps. The Park and AppParkAuthType passed in the launch intent decide whether a plate
 * input is shown and which labelled inputs are built, one per key in the auth type's JSON key
 * list. On submit, the plate and inputs are read into fields, and NetAccessService is started to
 * fetch a park user ID. Static helpers let outside code, such as the IdentifyAuthReceiver
 * registered here, reach the progress dialog, store parkUserID and start requestAuthApply. The ID
 * must be stored before the apply request, because that request sends whatever parkUserID holds at
 * that moment.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.IdentifyAuthReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class IdentityAuthActivity_BAK extends BaseActivity implements
		OnClickListener {
	private static final String TAG = IdentityAuthActivity_BAK.class
			.getSimpleName();
	private Park park = null;
	private AppParkAuthType authType = null;
	private int parkID;
	private int authTypeID;
	/**
	 * Stays 0 until setParkUserID is called, and requestAuthApply sends it as is.
	 */
	private int parkUserID;
	private LinearLayout plateLayout; // 绑定车牌视图，认证类型需要车牌时可见
	private LinearLayout authInfoLayout;
	private EditText plateEdit; // 车牌号输入框
	private Button submitButton; // 提交申请按钮
	private ProgressDialog progressDialog;

	/**
	 * Rebuilt from scratch on each submit by collectUserInfo, in the form "key:value,key:value".
	 */
	private String userInfo = ""; // 用户自定义输入数据
	private String plate = ""; // 车牌号

	private LayoutInflater inflater = null; // 添加输入项视图时用到inflater
	private BroadcastReceiver mAuthApplyRequestReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before initData, because initData writes into plateLayout, plateEdit
		// and authInfoLayout and needs the inflater.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.identify_auth);
		// 初始化视图
		initViews();
		// 初始化数据
		initData();
		// 注册广播
		registerBroadcastReceiver();
	}

	private void initViews() {
		plateLayout = (LinearLayout) findViewById(R.id.lly_bindplates);
		authInfoLayout = (LinearLayout) findViewById(R.id.lly_authInfo);
		plateEdit = (EditText) findViewById(R.id.et_Plate);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(this);
		inflater = getLayoutInflater();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在获取数据...");
	}

	private void initData() {
		// 解析intent传递的信息到park和authType中
		Bundle bundle = getIntent().getExtras();
		// The launch intent must carry Serializable "park" and "authinfo" extras; without them the
		// bundle or the casts fail before any view is filled.
		park = (Park) bundle.getSerializable("park");
		authType = (AppParkAuthType) bundle.getSerializable("authinfo");
		parkID = park.getParkID();
		authTypeID = authType.getAuthTypeID();
		// A value of 0 means a plate is required, so the plate row is shown and prefilled with the
		// province prefix kept in UserConfig.
		if (authType.getNoNeedPlate() == 0)// 此认证类型需要车牌时，绑定车牌界面可见
		{
			plateLayout.setVisibility(View.VISIBLE);
			plateEdit.setText(UserConfig.getPlateProvince());
		} else {
			plateLayout.setVisibility(View.GONE);
		}
		buildAuthInfoViews(authType); // 根据intent传递过来的认证类型动态生成
		// 认证类型输入信息list
	}

	private void registerBroadcastReceiver() {
		// The filter covers the reply codes that both requests below ask NetAccessService to
		// broadcast, plus one further action not sent from this class. Registration here is paired
		// with the unregister in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST");
		intentFilter.addAction("cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID");
		intentFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH");
		mAuthApplyRequestReceiver = new IdentifyAuthReceiver(this);
		registerReceiver(mAuthApplyRequestReceiver, intentFilter);
	}

	// 根据认证类型动态添加输入信息视图
	private void buildAuthInfoViews(AppParkAuthType authType) {
		// The apply key is read as a JSON array of strings, e.g. ["name","idcard"], which yields
		// two rows labelled name and idcard.
		if (authType != null && authType.getApplyKey() != null) {
			String keysList = authType.getApplyKey();
			try {
				JSONArray jsonArray = new JSONArray(keysList);
				String[] values = new String[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					values[i] = jsonArray.getString(i);
				}
				// Old rows are cleared only after every element parsed, so a JSONException leaves
				// the previous rows in place.
				authInfoLayout.removeAllViews();
				for (int i = 0; i < values.length; i++) {
					LinearLayout ll = (LinearLayout) inflater.inflate(
							R.layout.auth_info_item, null, true);
					TextView title = (TextView) ll.findViewById(R.id.tv_name);
					title.setText(values[i]);
					EditText value = (EditText) ll.findViewById(R.id.etValue);
					// The key stored as the tag is what collectUserInfo later pairs with the typed
					// value.
					value.setTag(values[i]); // 根据name存储信息
					authInfoLayout.addView(ll);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private void unregisterBroadcastReceiver() {
		this.unregisterReceiver(mAuthApplyRequestReceiver);
	}

	@Override
	protected void onDestroy() {
		unregisterBroadcastReceiver();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	public void goBack() {
		Intent intent = new Intent();
		// Returns RESULT_CANCELED with an empty intent to the caller.
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit: // 点击提交时读取车牌和输入信息，再请求停车场用户ID
			// The plate and inputs are copied into fields first, because the park user ID request
			// sends plate and the later apply request sends both plate and userInfo.
			readPlate();
			collectUserInfo();
			requestParkUserId(parkID, plate);
			break;
		default:
			break;
		}
	}

	private void requestParkUserId(int parkID, String plate) {
		Intent intent = new Intent(IdentityAuthActivity_BAK.this,
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		// Plain GET to /home/getParkUserID with parkID, plate and the user's login name as phone;
		// the reply is broadcast under the BROADCAST_GET_PARKUSERID code this activity registered
		// for.
		intent.putExtra("url", ServerConfig.getBaseUrl()	+ "/home/getParkUserID");
		intent.putExtra("broadcastCode",
				"cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID");
		intent.putExtra("parkID", parkID);
		intent.putExtra("plate", plate);
		intent.putExtra("phone", UserConfig.getUser()
				.getUserName());
		startService(intent);
	}

	// 在点提交按钮时被触发，将输入的用户数据以一定格式保存
	private void collectUserInfo() {
		userInfo = "";
		int viewCount = authInfoLayout.getChildCount();
		// All rows but the last get a trailing comma and the last row is added without one. For
		// keys name and idcard with values Li and 12, the result is "name:Li,idcard:12".
		for (int i = 0; i < viewCount - 1; i++) {
			View view = authInfoLayout.getChildAt(i);
			if (view instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) view;
				EditText et = (EditText) ll.findViewById(R.id.etValue);
				String name = (String) et.getTag();
				String value = et.getText().toString();
				userInfo = userInfo + name + ":" + value + ",";
			}
		}
		// With no rows, viewCount - 1 is -1 and getChildAt returns null, so the instanceof check
		// fails and userInfo stays "".
		View view = authInfoLayout.getChildAt(viewCount - 1);
		if (view instanceof LinearLayout) {
			LinearLayout ll = (LinearLayout) view;
			EditText et = (EditText) ll.findViewById(R.id.etValue);
			String name = (String) et.getTag();
			String value = et.getText().toString();
			userInfo = userInfo + name + ":" + value;
		}
	}

	private void readPlate() {
		if (plateLayout != null) {
			// Locale.ENGLISH keeps the upper-casing independent of the device locale, so "ab12"
			// always becomes "AB12".
			plate = plateEdit.getText().toString().trim()
					.toUpperCase(Locale.ENGLISH);
		}
	}

	public static ProgressDialog getProgressDialog(
			IdentityAuthActivity_BAK activity) {
		return activity.progressDialog;
	}

	public static void setParkUserID(IdentityAuthActivity_BAK activity, int parkUserID) {
		activity.parkUserID = parkUserID;
	}

	/**
	 * Public entry point for starting the second request once parkUserID has been set.
	 */
	public static void sendAuthApply(IdentityAuthActivity_BAK activity) {
		activity.requestAuthApply();
	}

	public static String getTag() {
		return TAG;
	}

	private void requestAuthApply() {
		Intent intent = new Intent(IdentityAuthActivity_BAK.this,
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		// Sends every collected field to /home/userAuthApply, with appUserID as a string and the
		// reply code BROADCAST_IDENTIFY_REQUEST.
		intent.putExtra("url", ServerConfig.getBaseUrl()
				+ "/home/userAuthApply");
		intent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST");
		intent.putExtra("appUserID",
				Integer.toString(UserConfig.getUserId()));
		intent.putExtra("plate", plate);
		intent.putExtra("parkID", parkID);
		intent.putExtra("authTypeID", authTypeID);
		intent.putExtra("userInfo", userInfo);
		intent.putExtra("parkUserID", parkUserID);
		startService(intent);
		// The dialog is shown after the service starts and is not dismissed in this class;
		// getProgressDialog exposes it so other code can close it.
		progressDialog.show();
	}

}
