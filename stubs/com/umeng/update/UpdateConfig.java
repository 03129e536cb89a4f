package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's settings: the debug flag has no effect here.
 */
public class UpdateConfig {

	public static void setDebug(boolean debug) {
	}
}
