package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class WeChatAuthListener implements SocializeListeners.UMAuthListener {

	final LoginActivity activity;

	public WeChatAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * This WeChat listener uses the WeChat dialog, and every callback that ends the attempt
	 * must dismiss it.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {
		LoginActivity.getWeixinDialog(activity).show();

	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		LoginActivity.getWeixinDialog(activity).dismiss();
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// only the keys are logged so the access token stays out of the log
		Log.e(LoginActivity.getTag(), value.keySet().toString());
		LoginActivity.getWeixinDialog(activity).dismiss();
		String openid = value.getString("openid");
		String accessToken = value.getString("access_token");
		// Code 2 marks WeChat here. The openid and token may be null if the keys are absent.
		LoginActivity.forwardThirdPartyLogin(activity,
				2, accessToken, openid, 1);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		LoginActivity.getWeixinDialog(activity).dismiss();
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();

	}

}
