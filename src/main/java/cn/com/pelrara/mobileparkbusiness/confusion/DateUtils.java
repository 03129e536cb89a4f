package cn.com.pelrara.mobileparkbusiness.confusion;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting, the empty-string check and the car-record image address.
 */
public class DateUtils {

	public static String format(Date date, String pattern) {
		// A new formatter per call, because SimpleDateFormat instances are not thread-safe. It
		// uses the default locale and time zone, and a null date throws.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Like format, but a null date gives "".
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return format(date, pattern);
	}

	public static boolean isEmpty(String str) {
		// A string of only spaces counts as non-empty.
		return str == null || str.length() == 0;
	}

	/**
	 * Address of the picture taken for a car in/out record.
	 */
	public static String getRecordImageUrl(int recordID, int parkID) {
		// The ids are ints, so they go into the query without encoding.
		return ServerConfig.getServerUrl() + "/public/getRecordImage?recordID=" + recordID + "&parkID=" + parkID;
	}
}
