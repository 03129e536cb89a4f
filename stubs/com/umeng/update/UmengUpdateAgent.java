package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng update SDK: there is no update service to ask, so a check always finds
 * no update; it is only logged and nothing is shown.
 */
public class UmengUpdateAgent {

	private static final String TAG = "UmengUpdateAgent";

	public static void update(Context context) {
		Log.i(TAG, "update check: no update");
	}
}
