package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * Number parsing that falls back to a default for null, empty or unparsable text.
 */
public class IntParser {

	public static int parseInt(String str, int defValue) {
		if (str == null || str.trim().length() == 0) {
			return defValue;
		}
		try {
			// The text is trimmed first, so " 42 " gives 42. Values past the int range, such as
			// "3000000000", and decimals such as "1.5" give defValue.
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	public static int parseIntOrDefault(String str, int defValue) {
		return parseInt(str, defValue);
	}

	public static double parseDouble(String str, double defValue) {
		if (str == null || str.trim().length() == 0) {
			return defValue;
		}
		try {
			return Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
}
