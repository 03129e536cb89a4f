package com.umeng.socialize.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng social SDK's sign-in: every authorisation succeeds. The user id (QQ and
 * WeChat "openid", Sina "uid") stays the same per platform and install; the access token is new
 * each time. QQ and WeChat fail until their handler was added.
 */
public class UMSocialService {

	private static final String PREFS = "umeng_social_standin";

	UMSocialService() {
	}

	public void doOauthVerify(Context context, final SHARE_MEDIA platform,
			final SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Handler handler = new Handler(Looper.getMainLooper());
		if (platform != SHARE_MEDIA.SINA && !UMSsoHandler.isAdded(platform)) {
			final SocializeException e = new SocializeException("no handler added for " + platform);
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(e, platform);
				}
			});
			return;
		}
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = sp.getString(platform + "_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		sp.edit().putString(platform + "_id", id).putString(platform + "_token", token).commit();

		final Bundle value = new Bundle();
		value.putString(platform == SHARE_MEDIA.SINA ? "uid" : "openid", id);
		value.putString("access_token", token);
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(value, platform);
			}
		});
	}

	/** The profile of the last authorisation; a platform never authorised gets status 401. */
	public void getPlatformInfo(Context context, SHARE_MEDIA platform,
			final SocializeListeners.UMDataListener listener) {
		listener.onStart();
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String token = sp.getString(platform + "_token", null);
		final int status;
		final Map<String, Object> info;
		if (token == null) {
			status = 401;
			info = null;
		} else {
			status = 200;
			// Only uid and access token here; the Umeng SDK also returns profile fields such as
			// name and avatar.
			info = new HashMap<String, Object>();
			info.put("uid", sp.getString(platform + "_id", null));
			info.put("access_token", token);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(status, info);
			}
		});
	}
}
