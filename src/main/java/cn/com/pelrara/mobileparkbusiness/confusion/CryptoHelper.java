package cn.com.pelrara.mobileparkbusiness.confusion;

import java.security.SecureRandom;
import java.util.Random;

public class CryptoHelper {
	private static Random random = new SecureRandom();

	private String encodedKey = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

	public CryptoHelper() {
		encodedKey = Base64Util.encodeToString(encodedKey.getBytes(), 2);
	}

	public String encryptBytes(byte[] data) {
		String base64 = Base64Util.encodeToString(data, 2);
		String encrypted = KeyedCipher.encrypt(encodedKey, base64);
		return encrypted;
	}

	public String encrypt(String raw) {
		return KeyedCipher.encrypt(encodedKey, raw);
	}

	public String decrypt(String encrypted) {
		String base64 = KeyedCipher.decrypt(encodedKey, encrypted);
		return base64;
	}

	public static String randomKey() {
		StringBuffer builder = new StringBuffer();
		for (int i = 0; i < 24; i++) {
			int ch = random.nextInt(25);
			builder.append((char) ('A' + ch));
		}

		return builder.toString();
	}
}
