/*
 * Builds a UserQrCodeInfo for the logged-in user with an empty plate list, registers
 * CreateQRReceiver for the bound-plate broadcast and asks NetAccessService for the user's bound
 * plates while a progress dialog shows. The static accessors hand the dialog, plate list, info
 * object and image view to code outside the class, such as that receiver. onResume and onPause
 * report the page to Umeng analytics under TAG.
 */
package cn.com.pelrara.mobileparkbusiness.qrcode;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.UserQrCodeInfo;
import cn.com.pelrara.mobileparkbusiness.confusion.CreateQRReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the logged-in user's own QR code; CreateQRReceiver draws it once the bound plates arrive.
 */
public class CreateQRImageActivity extends BaseActivity
{
	private static final String TAG = CreateQRImageActivity.class.getSimpleName();
	private ImageView qrCodeImageView;
	private ProgressDialog progressDialog;
	private List<String> plates;
	private UserQrCodeInfo userQrCodeInfo;
	private BroadcastReceiver receiver;

	public static String getTag()
	{
		return TAG;
	}

	public static ProgressDialog getProgressDialog(CreateQRImageActivity activity)
	{
		return activity.progressDialog;
	}

	public static List<String> getPlates(CreateQRImageActivity activity)
	{
		return activity.plates;
	}

	public static UserQrCodeInfo getUserQrCodeInfo(CreateQRImageActivity activity)
	{
		return activity.userQrCodeInfo;
	}

	public static ImageView getQrCodeImageView(CreateQRImageActivity activity)
	{
		return activity.qrCodeImageView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qrcode_create);
		qrCodeImageView = (ImageView) findViewById(R.id.test_iv);

		plates = new ArrayList<String>();
		// The list and info object are created before the receiver is registered, so they exist
		// when a response arrives.
		userQrCodeInfo = new UserQrCodeInfo();
		userQrCodeInfo.setAppUserID(UserConfig.getUserId());
		userQrCodeInfo.setPlates(plates);

		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE");
		// Registered before the request so that the reply broadcast has a receiver when it comes.
		receiver = new CreateQRReceiver(this);
		registerReceiver(receiver, filter);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在获取数据...");
		// Shown before the request starts, so loading is visible until the response is handled.
		progressDialog.show();
		requestBindPlates();
	}

	private void requestBindPlates()
	{
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getBindPlates");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE");
		// The user id is sent as a string, converted from the int that UserConfig returns.
		intent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
		startService(intent);
	}

	@Override
	protected void onDestroy()
	{
		// Matches the registration in onCreate, so the receiver is removed only when the activity
		// is destroyed.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// onPageEnd comes before onPause, the reverse of the order used in onResume.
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

}
