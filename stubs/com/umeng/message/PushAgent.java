package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK: enable() registers the device with a token made once per
 * install, and handleMessage() plays the network side, delivering a message JSON to the service
 * class set by setPushIntentServiceClass while push is enabled.
 */
public class PushAgent {

	private static final String PREFS = "umeng_push_standin";
	private static final String KEY_TOKEN = "device_token";

	private static PushAgent instance;

	private final Context context;
	private Class<? extends UmengBaseIntentService> serviceClass;
	private boolean enabled;

	private PushAgent(Context context) {
		this.context = context;
	}

	/** One agent per application. */
	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new PushAgent(app);
		}
		return instance;
	}

	public void onAppStart() {
	}

	public void setPushIntentServiceClass(Class<? extends UmengBaseIntentService> serviceClass) {
		this.serviceClass = serviceClass;
	}

	public void enable(final IUmengRegisterCallback cb) {
		enabled = true;
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String token = sp.getString(KEY_TOKEN, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			sp.edit().putString(KEY_TOKEN, token).commit();
		}
		final String registrationId = token;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				cb.onRegistered(registrationId);
			}
		});
	}

	public void disable() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Not part of the Umeng SDK, where messages come over its own push connection.
	 */
	public void handleMessage(String body) {
		if (enabled && serviceClass != null) {
			Intent intent = new Intent(context, serviceClass);
			intent.putExtra("body", body);
			context.startService(intent);
		}
	}
}
