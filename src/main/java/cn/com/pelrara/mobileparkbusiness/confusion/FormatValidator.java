package cn.com.pelrara.mobileparkbusiness.confusion;

import java.util.regex.Pattern;

/**
 * Input format checks for phone numbers, plates and nicknames.
 */
public class FormatValidator {
	/** 11 digits starting with 1 */
	private static final Pattern PHONE = Pattern.compile("1\\d{10}");
	/** province character, a letter, then 5 or 6 letters or digits (6 for new-energy plates) */
	private static final Pattern PLATE = Pattern.compile("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");
	/** 1 to 16 Chinese characters, letters, digits or underscores */
	private static final Pattern NICK_NAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}");

	/**
	 * matches() needs the whole string to fit. "12345678901" passes, but the same digits with a
	 * space or a "+86" prefix fail. Null gives false.
	 */
	public static boolean isValidPhone(String telNo) {
		return telNo != null && PHONE.matcher(telNo).matches();
	}

	/**
	 * Lowercase plate letters fail, because only A-Z is accepted after the province character.
	 */
	public static boolean isValidPlate(String plate) {
		return plate != null && PLATE.matcher(plate).matches();
	}

	public static boolean isValidNickName(String nickName) {
		return nickName != null && NICK_NAME.matcher(nickName).matches();
	}
}
