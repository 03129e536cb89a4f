package cn.com.pelrara.mobileparkbusiness.confusion;

import java.security.MessageDigest;

/**
 * MD5 helpers; digests are lowercase hex of the UTF-8 bytes.
 */
public class Md5Util {

	public static String md5(String text) {
		try {
			// UTF-8 is fixed, so the same text hashes the same on every device.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masked to 0-255 and zero-padded, so byte 0x0a prints as "0a" and the digest is
				// always 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Login password: the hash of phone number, SMS code and server key.
	 */
	public static String encryptByMode(String telNo, String smsCode, String key) {
		return md5(telNo + smsCode + key);
	}
}
