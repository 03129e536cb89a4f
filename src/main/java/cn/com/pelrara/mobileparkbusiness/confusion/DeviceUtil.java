/*
 * Passes the Context to DeviceIdHelper and returns its device ID unchanged.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;

public class DeviceUtil {
	public static String getDeviceId(Context context) {
		return DeviceIdHelper.getDeviceId(context);
	}
}
