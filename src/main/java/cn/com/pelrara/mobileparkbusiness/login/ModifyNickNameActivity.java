/*
 * Lets a logged-in user change their nickname: it shows the current name, checks the new entry,
 * and sends it with the user id to NetAccessService as an updateUserInfo request. The reply
 * arrives as a broadcast handled by UserInfoUpdateReceiver, which is registered in onCreate and
 * unregistered in onDestroy. That receiver reaches the progress dialog and the pending name
 * through the static accessors. verify must run before the request, because it is the only place
 * newNickName is set.
 */
package cn.com.pelrara.mobileparkbusiness.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.UserBO;
import cn.com.pelrara.mobileparkbusiness.confusion.UserInfoUpdateReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.FormatValidator;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.analytics.MobclickAgent;

/**
 * 用户昵称修改
 */
public class ModifyNickNameActivity extends BaseActivity {
	private static final String TAG = ModifyNickNameActivity.class
			.getSimpleName();

	private TextView oldNickNameView;
	private EditText nickNameEditText;
	/**
	 * verify sets this whenever the trimmed text is non-empty, even when the format check then
	 * fails, so it can hold a rejected name until the next attempt.
	 */
	private String newNickName;

	private BroadcastReceiver updateReceiver = null;

	private ProgressDialog progressDialog;

	// Accessors used by the update receiver
	public static String getTag() {
		return TAG;
	}

	public static ProgressDialog getProgressDialog(ModifyNickNameActivity activity) {
		return activity.progressDialog;
	}

	public static String getNewNickName(ModifyNickNameActivity activity) {
		return activity.newNickName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nickname_update);
		init();
		initData();
		initBroadcastReceiver();
	}

	private void init() {
		oldNickNameView = (TextView) findViewById(R.id.tv_old_nickname);
		nickNameEditText = (EditText) findViewById(R.id.txt_new_nickname);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("修改昵称中...");
	}

	private void initData() {
		UserBO user = UserConfig.getUser();
		// The old name is shown only when the user is logged in and a stored user exists;
		// otherwise the view keeps its layout text.
		if (UserConfig.isLogin() && user != null) {
			oldNickNameView.setText(user.getUserName());
			nickNameEditText.selectAll();
		}

	}

	/**
	 * 初始化注册广播接收器
	 */
	private void initBroadcastReceiver() {
		IntentFilter iFilter = new IntentFilter();
		// This action matches the broadcastCode that changeNickName sets, so its reply reaches
		// updateReceiver.
		iFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_USERINFO");

		updateReceiver = new UserInfoUpdateReceiver(this);
		registerReceiver(updateReceiver, iFilter);
	}

	/**
	 * 注销广播接收器
	 */
	private void unregisterBroadcastReceiver() {
		unregisterReceiver(updateReceiver);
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

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity goes away, to avoid a leaked-window error if
		// a request is still pending.
		if (progressDialog != null)
			progressDialog.dismiss();

		unregisterBroadcastReceiver();
		super.onDestroy();
	}

	@Override
	public void goBack(View v) {
		finish();
	}

	/**
	 * 验证输入的昵称是否符合规则
	 * 
	 * @return
	 */
	private boolean verify() {
		boolean result = false;
		String nickName = nickNameEditText.getText().toString();
		// The trim is used only for the emptiness test, so " Bob " is kept and checked with its
		// spaces.
		if (nickName != null && !nickName.trim().equals("")) {
			newNickName = nickName;
			if (!FormatValidator.isValidNickName(newNickName))
				Toast.makeText(this, "昵称格式不正确，请重新输入！", Toast.LENGTH_SHORT)
						.show();
			else
				result = true;
		} else {
			Toast.makeText(this, "昵称不能为空,请重新输入！", Toast.LENGTH_SHORT).show();
			Log.i(TAG, "nickname:" + nickName);
		}
		return result;
	}

	/**
	 * 修改昵称
	 * 
	 * @param v
	 */
	public void changeNickName(View v) {
		if (verify()) {
			UserConfig.getUser();

			Intent intent = new Intent(getApplicationContext(),
					NetAccessService.class);
			intent.putExtra("SERVICE_TYPE",
					"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			intent.putExtra("method", "get");
			intent.putExtra("url", ServerConfig.getBaseUrl()
					+ "/home/updateUserInfo");
			intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_USERINFO");

			intent.putExtra("username", newNickName);
			// The numeric user id is sent as a decimal string, for example 42 becomes "42".
			intent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
			// The dialog is shown before the request starts, so it is already visible when the
			// update broadcast can arrive.
			progressDialog.show();
			startService(intent);

		}
	}
}
