package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng push SDK's message service: each Intent started by PushAgent (message
 * JSON under the extra "body") is handed to onMessage on the worker thread.
 */
public abstract class UmengBaseIntentService extends IntentService {

	public UmengBaseIntentService() {
		super("UmengBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		onMessage(this, intent);
	}

	protected void onMessage(Context context, Intent intent) {
	}
}
