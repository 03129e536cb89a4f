/*
 * Reads and writes the user's settings as strings through PreferenceStore, converting them to and
 * from booleans, numbers and a UserBO. Booleans are written as "true" or "false" and read back as
 * true only for "true", in any case. Numbers are written with String.valueOf and parsed back. The
 * user object is kept as JSON through RemoteDataGateway. Apart from the loaded flag, all state
 * lives in the store, and getPlateProvince derives its value from the stored province through a
 * fixed map.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.bo.UserBO;

import java.util.Map;

/**
 * User settings kept in the "SP_USER_INFO" preferences
 */
public class UserConfig {
	/**
	 * getPlateProvince compares the first two characters of the stored province against these
	 * keys.
	 */
	private static final Map<String, String> plateMap = new PlateProvinceMap();
	/**
	 * Set on the first load call and never cleared, so later calls skip the logout.
	 */
	private static boolean loaded = false;

	// The first call in a process logs out (auto-login then signs in again from MainActivity); later calls do nothing.
	public static void load() {
		if (!loaded) {
			loaded = true;
			setLogin(false);
		}
	}

	public static String getDeviceToken() {
		return PreferenceStore.getString("SP_USER_INFO", "deviceToken", "");
	}

	public static void setDeviceToken(String deviceToken) {
		PreferenceStore.putString("SP_USER_INFO", "deviceToken", deviceToken);
	}

	public static String getUserPassword() {
		return PreferenceStore.getString("SP_USER_INFO", "USER_PASSWORD", "");
	}

	public static void setUserPassword(String userPassword) {
		PreferenceStore.putString("SP_USER_INFO", "USER_PASSWORD", userPassword);
	}

	public static boolean isRememberPassword() {
		// The default "" is not "true", so an unset flag reads as false. Every boolean getter here
		// works the same way.
		String string = PreferenceStore.getString("SP_USER_INFO", "IS_REMEMBER_PASSWORD", "");
		return string.equalsIgnoreCase("true");
	}

	public static void setRememberPassword(boolean isRemember) {
		PreferenceStore.putString("SP_USER_INFO", "IS_REMEMBER_PASSWORD", isRemember ? "true" : "false");
	}

	public static int getUserId() {
		String string = PreferenceStore.getString("SP_USER_INFO", "USER_ID", "");
		// Passes 0 to IntParser as the fallback value for a stored id it cannot parse.
		return IntParser.parseInt(string, 0);
	}

	public static void setUserId(int userId) {
		PreferenceStore.putString("SP_USER_INFO", "USER_ID", String.valueOf(userId));
	}

	public static boolean isLogin() {
		String string = PreferenceStore.getString("SP_USER_INFO", "IS_LOGIN", "");
		return string.equalsIgnoreCase("true");
	}

	public static void setLogin(boolean isLogin) {
		PreferenceStore.putString("SP_USER_INFO", "IS_LOGIN", isLogin ? "true" : "false");
	}

	public static boolean isAutoLogin() {
		String string = PreferenceStore.getString("SP_USER_INFO", "IS_AUTO_LOGIN", "");
		return string.equalsIgnoreCase("true");
	}

	public static void setAutoLogin(boolean isLogin) {
		PreferenceStore.putString("SP_USER_INFO", "IS_AUTO_LOGIN", isLogin ? "true" : "false");
	}

	public static UserBO getUser() {
		String string = PreferenceStore.getString("SP_USER_INFO", "USER", "");
		// If fromJson gives null, an empty UserBO is returned instead, so this method never
		// returns null.
		UserBO user = RemoteDataGateway.fromJson(string, UserBO.class);
		if (user == null) {
			user = new UserBO();
		}
		return user;
	}

	public static void setUser(UserBO user) {
		// The whole object is stored as one JSON string, and getUser reverses this with fromJson.
		String string = RemoteDataGateway.toJson(user);
		PreferenceStore.putString("SP_USER_INFO", "USER", string);
	}

	public static String getProvince() {
		return PreferenceStore.getString("SP_USER_INFO", "province", "");
	}

	public static void setProvince(String province) {
		PreferenceStore.putString("SP_USER_INFO", "province", province);
	}

	public static String getCity() {
		return PreferenceStore.getString("SP_USER_INFO", "city", "");
	}

	public static void setCity(String city) {
		PreferenceStore.putString("SP_USER_INFO", "city", city);
	}

	public static String getDistrict() {
		return PreferenceStore.getString("SP_USER_INFO", "district", "");
	}

	public static void setDistrict(String district) {
		PreferenceStore.putString("SP_USER_INFO", "district", district);
	}

	public static double getLatitude() {
		// Both the default text and the parse fallback are 0.0, so an unset latitude reads as 0.0.
		String string = PreferenceStore.getString("SP_USER_INFO", "latitude", "0.0");
		return IntParser.parseDouble(string, 0.0D);
	}

	public static void setLatitude(double latitude) {
		PreferenceStore.putString("SP_USER_INFO", "latitude", String.valueOf(latitude));
	}

	public static void setLongitude(double longitude) {
		PreferenceStore.putString("SP_USER_INFO", "longitude", String.valueOf(longitude));
	}

	public static double getSavedLatitude() {
		String string = PreferenceStore.getString("SP_USER_INFO", "savedLatitude", "0.0");
		return IntParser.parseDouble(string, 0.0D);
	}

	public static void setSavedLatitude(double latitude) {
		PreferenceStore.putString("SP_USER_INFO", "savedLatitude", String.valueOf(latitude));
	}

	public static boolean isThirdLogin() {
		String string = PreferenceStore.getString("SP_USER_INFO", "IS_THIRD_LOGIN", "");
		return string.equalsIgnoreCase("true");
	}

	public static void setThirdLogin(boolean isLogin) {
		PreferenceStore.putString("SP_USER_INFO", "IS_THIRD_LOGIN", isLogin ? "true" : "false");
	}

	public static String getAddress() {
		return PreferenceStore.getString("SP_USER_INFO", "address", "");
	}

	public static void setAddress(String address) {
		PreferenceStore.putString("SP_USER_INFO", "address", address);
	}

	public static int getParkId() {
		String string = PreferenceStore.getString("SP_USER_INFO", "parkID", "-1");
		// Unlike getUserId, this has no fallback. The default "-1" gives -1, but stored text that
		// is not an integer makes Integer.parseInt throw NumberFormatException to the caller.
		return Integer.parseInt(string);
	}

	public static void setParkId(int parkId) {
		PreferenceStore.putString("SP_USER_INFO", "parkID", String.valueOf(parkId));
	}

	public static boolean isHasSeeRight() {
		String string = PreferenceStore.getString("SP_USER_INFO", "IS_HAS_SEERIGHT", "");
		return string.equalsIgnoreCase("true");
	}

	public static void setHasSeeRight(boolean seeRight) {
		PreferenceStore.putString("SP_USER_INFO", "IS_HAS_SEERIGHT", seeRight ? "true" : "false");
	}

	public static String getPlateProvince() {
		try {
			// getProvince reads the store again on each call. An empty province skips the lookup
			// and returns "".
			if (getProvince() != null && !"".equalsIgnoreCase(getProvince())) {
				// A province shorter than two characters makes substring throw, and the catch
				// below turns that into "".
				String plate = getProvince().substring(0, 2);
				// Only a two-character prefix that is a map key returns a value; any other prefix
				// falls through to "".
				if (plateMap.containsKey(plate)) {
					return plateMap.get(plate);
				}
			}
		} catch (Exception e) {
			// The failure is only logged, and the method still returns "" below.
			Log.e("UserConfig", "getPlateFirst");
		}

		return "";
	}
}
