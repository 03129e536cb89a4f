/*
 * Lists the current user's authorisation records and offers a button that opens ChooseParkActivity
 * to apply for another. Each onResume sends a fresh request through NetAccessService with the
 * BROADCAST_IDENTIFY_MYAUTH code. The list is therefore fetched again whenever the screen returns
 * to the front, including after ChooseParkActivity closes. MyCertifyReceiver takes the reply; it
 * is registered in onCreate, unregistered in onDestroy, and reaches the list, adapter and empty
 * layout through the static accessors. authList is given to MyCertifyAdapter by reference, so
 * replies must update it in place.
 */
package cn.com.pelrara.mobileparkbusiness.person;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.confusion.MyCertifyReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCertifyActivity extends BaseActivity {

	private static final String CLASS_TAG = MyCertifyActivity.class
			.getSimpleName();

	private ProgressDialog progressDialog;
	private BroadcastReceiver receiver = null;

	private XListView certifyListView;
	private MyCertifyAdapter adapter = null;
	/**
	 * Same instance as the adapter's data, which getAuthList hands out.
	 */
	private List<AppUserAuth> authList = new ArrayList<AppUserAuth>();
	private ImageView addAuthButton;
	private LinearLayout emptyLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mycertify);
		initViews();
		// Registered in onCreate, which runs before the first onResume request, so the first reply
		// has a receiver.
		registerAuthReceiver();
	}

	private void initViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.lly_noAuth);
		adapter = new MyCertifyAdapter(this, authList);
		addAuthButton = (ImageView) findViewById(R.id.img_add_auth);
		addAuthButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCertifyActivity.this,
						ChooseParkActivity.class);
				startActivity(intent);
			}
		});

		certifyListView = (XListView) findViewById(R.id.xlist_mycertify);
		certifyListView.setAdapter(adapter);
		// Pull gestures are disabled; the list is loaded in onResume, so it is fresh again after
		// ChooseParkActivity.
		certifyListView.setPullLoadEnable(false);
		certifyListView.setPullRefreshEnable(false);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("数据请求中...");
	}

	private void loadData() {
		requestUserAuths();
	}

	/**
	 * 根据userid获取当前用户权限信息
	 */
	private void requestUserAuths() {
		Intent mIntent = new Intent(this, NetAccessService.class);
		mIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		mIntent.putExtra("method", "get");
		mIntent.putExtra("url", ServerConfig.getServerUrl() + "/home/getUserAuth");
		mIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH");
		mIntent.putExtra("userID", UserConfig.getUserId());
		// Same URL as ChooseParkActivity.requestUserAuth but a different broadcast code, so the
		// reply reaches only this screen's receiver.
		mIntent.putExtra("type", 2);
		startService(mIntent);
	}

	/**
	 * 注册Receiver
	 */
	private void registerAuthReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH");
		receiver = new MyCertifyReceiver(this);
		registerReceiver(receiver, filter);
	}

	private void unregisterAuthReceiver() {
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		unregisterAuthReceiver();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(CLASS_TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on every resume keeps the list current after returning from ChooseParkActivity
		// or any other screen.
		loadData();
		MobclickAgent.onPageStart(CLASS_TAG);
		MobclickAgent.onResume(this);
	}

	public void goBack() {
		finish();
	}

	/**
	 * Returns the live list the adapter renders; changes need adapter.notifyDataSetChanged to
	 * appear.
	 */
	public static List getAuthList(MyCertifyActivity act) {
		return act.authList;
	}

	public static MyCertifyAdapter getAdapter(MyCertifyActivity act) {
		return act.adapter;
	}

	/**
	 * The empty layout, whose visibility the reply handler can switch when the list is empty.
	 */
	public static LinearLayout getEmptyLayout(MyCertifyActivity act) {
		return act.emptyLayout;
	}
}
