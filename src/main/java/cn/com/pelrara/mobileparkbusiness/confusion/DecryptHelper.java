package cn.com.pelrara.mobileparkbusiness.confusion;

public class DecryptHelper {
	private String encodedKey = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

	public DecryptHelper() {
		encodedKey = Base64Util.encodeToString(encodedKey.getBytes(), 0);
	}

	public String decryptRaw(String cipherText) {
		String base64 = KeyedCipher.decrypt(encodedKey, cipherText);
		return base64;
	}

	public String decrypt(String cipherText) {
		String rawBinary = KeyedCipher.decrypt(encodedKey, cipherText);
		if (!StringUtils.isEmpty(rawBinary)) {
			try {
				byte[] data = Base64Util.decode(rawBinary, 0);
				String result = new String(data);
				return result;
			} catch (IllegalArgumentException e) {
				// decrypted text is not valid Base64
				return null;
			}
		}

		return null;
	}
}
