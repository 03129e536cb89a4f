package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device's id: the phone's IMEI, or the Android id on a device without one.
 */
public class DeviceIdHelper {
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the READ_PHONE_STATE permission, or this throws SecurityException.
		String deviceId = tm.getDeviceId();
		// A device with no IMEI, such as one without a phone radio, falls back to ANDROID_ID.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}
}
