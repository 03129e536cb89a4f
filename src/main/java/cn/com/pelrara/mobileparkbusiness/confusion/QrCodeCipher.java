/*
 * Encrypts a string with DES under the fixed KEY and returns the ciphertext as uppercase hex;
 * decrypt reverses this by parsing the hex and decrypting. Both DES helpers build a SecretKey from
 * KEY through DESKeySpec and a SecretKeyFactory on every call. Cipher.getInstance gets only the
 * bare algorithm name, so the mode and padding are the provider's defaults for DES.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加解密工具类
 */
public class QrCodeCipher
{
	private static final String ALGORITHM = "DES";
	private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
	/** 密钥 */
	private static final byte KEY[] = "".getBytes();
	/** 偏移 */
	private static final byte IV[] = "".getBytes();

	/**
	 * 加密函数
	 * 
	 * @param content
	 *            需要加密的内容
	 * @return
	 */
	public static String encrypt(String content) throws Exception
	{
		// getBytes here and new String in decrypt both use the platform default charset, so text
		// round-trips only when both sides use the same charset.
		byte bResult[] = desEncrypt(content.getBytes(), KEY);
		return bytesToHex(bResult);
	}

	/**
	 * Description 根据键值进行加密
	 * 
	 * @param data
	 * @param key
	 *            加密键byte数组
	 * @return
	 * @throws Exception
	 */
	private static byte[] desEncrypt(byte[] data, byte[] key) throws Exception
	{
		// 生成一个可信任的随机数源
		SecureRandom sr = new SecureRandom();

		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);

		// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		// The key object is rebuilt from KEY on every call and not cached.
		SecretKey securekey = keyFactory.generateSecret(dks);

		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);

		// 用密钥初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

		return cipher.doFinal(data);
	}

	/**
	 * 解密函数
	 * 
	 * @param content
	 *            需要解密的内容
	 * @return
	 */
	public static String decrypt(String content) throws IOException, Exception
	{
		// Null input returns null instead of throwing.
		if (null == content)
			return null;
		// The hex text becomes one byte per character, and hexToBytes then joins each pair into
		// one byte.
		byte[] original = desDecrypt(hexToBytes(content.getBytes()), KEY);
		return new String(original);
	}

	/**
	 * Description 根据键值进行解密
	 * 
	 * @param content
	 * @param key
	 * @return
	 * @throws Exception
	 */
	private static byte[] desDecrypt(byte[] content, byte[] key)
			throws Exception
	{
		// 生成一个可信任的随机数源
		SecureRandom random = new SecureRandom();
		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);
		// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		return cipher.doFinal(content);
	}

	/**
	 * 将字节数组转换为16进制字符串
	 * 
	 * @param b
	 *            需要转换的byte数组
	 * @return
	 */
	public static String bytesToHex(byte[] b)
	{
		String ret = "";
		for (int i = 0; i < b.length; i++)
		{
			// Masking with 0xFF turns negative bytes into 0–255, and a single hex digit gets a
			// leading zero, so each byte yields exactly two characters: -1 becomes "FF" and 10
			// becomes "0A".
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1)
			{
				hex = '0' + hex;
			}
			ret += hex;
		}
		return ret.toUpperCase(Locale.ENGLISH);
	}

	/**
	 * 将16进制字符的字节数组转换为字节数组
	 * 
	 * @param b
	 *            需要转换的16进制字符byte数组
	 * @return
	 */
	public static byte[] hexToBytes(byte[] b)
	{
		// Odd-length input throws. Each pair is parsed in base 16 and cast to a byte, so "FF"
		// becomes 255 and then -1; a pair that is not hex throws NumberFormatException.
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException("长度不是偶数");
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2)
		{
			String item = new String(b, n, 2);
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}
}
