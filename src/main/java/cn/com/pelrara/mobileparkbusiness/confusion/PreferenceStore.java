/*
 * Reads and writes values in named SharedPreferences files of the application context. Strings go
 * straight through. Objects are Java-serialized, Base64-encoded by Base64Codec and saved as a
 * string, and read back the reverse way. The typed getters load an object and return it only when
 * it has the expected class.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.bo.CarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Static access to the app's SharedPreferences files. Objects are Java-serialized and kept as
 * Base64 strings; a missing or unreadable object reads as null.
 */
public class PreferenceStore {

	private static SharedPreferences getPreferences(String file) {
		return PelraraApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getString(String file, String key, String defValue) {
		return getPreferences(file).getString(key, defValue);
	}

	public static void putString(String file, String key, String value) {
		// commit() writes synchronously on the calling thread before returning.
		getPreferences(file).edit().putString(key, value).commit();
	}

	public static Object getObject(String file, String key) {
		String string = getString(file, key, null);
		// No stored string means no object, so null is returned before any decoding.
		if (string == null) {
			return null;
		}
		try {
			byte[] bytes = Base64Codec.decode(string);
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			try {
				return in.readObject();
			} finally {
				// Closed in finally so the stream is released whether readObject succeeds or
				// throws.
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static void putObject(String file, String key, Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			// Closing the object stream flushes its buffer, so the byte array is complete before
			// it is encoded.
			out.close();
			putString(file, key, Base64Codec.encode(bytes.toByteArray()));
		} catch (Exception e) {
			// A value that cannot be serialized is only logged, and whatever was stored under the
			// key before stays in place.
			Log.e("PreferenceStore", "putObject " + file + "/" + key, e);
		}
	}

	public static void saveObject(String file, String key, Object value) {
		putObject(file, key, value);
	}

	public static ServiceItemBO getServiceItem(String file, String key) {
		Object value = getObject(file, key);
		// instanceof is false for null, so a missing value and a value of another class both give
		// null.
		return value instanceof ServiceItemBO ? (ServiceItemBO) value : null;
	}

	public static void putServiceItem(String file, String key, ServiceItemBO value) {
		putObject(file, key, value);
	}

	public static ParkInfoBO getParkInfo(String file, String key) {
		Object value = getObject(file, key);
		return value instanceof ParkInfoBO ? (ParkInfoBO) value : null;
	}

	public static void putParkInfo(String file, String key, ParkInfoBO value) {
		putObject(file, key, value);
	}

	public static CarMsg getCarMsg(String file, String key) {
		Object value = getObject(file, key);
		return value instanceof CarMsg ? (CarMsg) value : null;
	}

	public static void putCarMsg(String file, String key, CarMsg value) {
		putObject(file, key, value);
	}
}
