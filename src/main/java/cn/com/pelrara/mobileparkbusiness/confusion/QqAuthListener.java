package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class QqAuthListener implements SocializeListeners.UMAuthListener {

	final LoginActivity activity;

	public QqAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * This QQ listener shows and dismisses the QQ dialog. Every exit path, both
	 * error and cancel, must dismiss it, or the dialog stays on screen.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {
		LoginActivity.getQqDialog(activity).show();

	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		LoginActivity.getQqDialog(activity).dismiss();

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		LoginActivity.getQqDialog(activity).dismiss();
		// only the keys are logged so the access token stays out of the log
		Log.e(LoginActivity.getTag(), value.keySet().toString());
		String openid = value.getString("openid");
		String accessToken = value.getString("access_token");
		// Code 1 marks QQ here. The openid and token may be null if the keys are absent.
		LoginActivity.forwardThirdPartyLogin(activity,
				1, accessToken, openid, 1);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		LoginActivity.getQqDialog(activity).dismiss();
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();

	}

}
