package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK: there is no update service to ask, so a check always finds
 * no update and shows nothing.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
