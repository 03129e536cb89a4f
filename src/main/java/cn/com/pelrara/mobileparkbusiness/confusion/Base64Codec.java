/*
 * Encodes byte arrays as standard Base64 text with '=' padding, and decodes that text back to
 * bytes. Both directions use two lookup tables filled once in the static block: ENCODE_TABLE maps
 * a 6-bit value to its character, and DECODE_TABLE maps an ASCII character to its 6-bit value or
 * to -1. encode takes the input three bytes at a time and writes four characters per group, then
 * pads a one- or two-byte tail. decode first removes spaces, tabs, CR and LF and requires a
 * multiple of four characters. It decodes every group but the last in a loop and handles the last
 * group on its own so that padding can shorten the result.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * BASE64编码/解码算法工具类。
 * 
 * 所谓Base64，即是说在为基础，采用64个可打印字符来表示二进制数据的方法。这些字符包括大写字母（A到Z）、小写字母（a到z）
 * 、数字（0到9）、以及“+”和“/”两个字符。“=”符号也会出现在Base64编码末尾，作为填充字符。
 * 
 * BASE64工具类
 */
public final class Base64Codec
{
	/** ASCII码大小 */
	private static final int ASCII_SIZE = 128;

	/** Base64编码表大小 */
	private static final int ENCODE_TABLE_SIZE = 64;

	/** 二进制原始数据中每组的比特数 */
	private static final int BITS_PER_GROUP = 24;

	/** 一个字节包含的的比特数 */
	private static final int BYTE_BITS = 8;

	/** 两个字节包含的的比特数 */
	private static final int HALF_BYTE_BITS = 16;

	/** Base64编码中每组码表数值 */
	private static final int CHARS_PER_GROUP = 4;

	/** 字节最高位掩码 */
	private static final int NEG_HIGH_MASK = -128;
	/** 末尾不二进制数据，补齐字符 */
	private static final char PAD_CHAR = '=';
	/** 编码时是否分块输出 */
	private static final boolean CHUNKED = false;
	/** Base64编码对应的码表 */
	private static final char ENCODE_TABLE[] = new char[ENCODE_TABLE_SIZE];

	/** ASCII字符对应的Base64编码数值 */
	private static final byte DECODE_TABLE[] = new byte[ASCII_SIZE];

	/** 静态初始化，提前完成初始化计算 */
	static
	{
		// 初始化ASCII与Base64编码对应表
		for (int i = 0; i < ASCII_SIZE; i++)
		{
			// Every ASCII slot starts at -1 so that characters outside the alphabet fail
			// isBase64Char; the loops below overwrite only the 64 alphabet slots.
			DECODE_TABLE[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--)
		{
			// Uppercase letters take 0–25, lowercase 26–51, digits 52–61, and '+' and '/' take 62
			// and 63; for example, 'c' maps to 2 + 26 = 28.
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--)
		{
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--)
		{
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		// 初始化Base64编码表
		for (int i = 0; i <= 25; i++)
		{
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (int i = 26, j = 0; i <= 51; i++, j++)
		{
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (int i = 52, j = 0; i <= 61; i++, j++)
		{
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/** @function 判断字符c是否是空白符 */
	private static boolean isWhitespace(char code)
	{
		return (code == ' ' || code == '\r' || code == '\n' || code == '\t');
	}

	/** @function 判断字符c是否是Base64编码的填充字符 */
	private static boolean isPadding(char code)
	{
		return (code == PAD_CHAR);
	}

	/** @function 判断字符c是否是Base64编码中的有效字符 */
	private static boolean isBase64Char(char code)
	{
		// The range check runs first so that characters at or above 128 never index the 128-entry
		// table.
		return (code < ASCII_SIZE && DECODE_TABLE[code] != -1);
	}

	/**
	 * @function 编码，使用Base64编码的标准字符集编码，在传输时可能含有非URL安全（URL unsafe）的字符
	 */
	public static String encode(byte[] data)
	{
		if (data == null)
		{ return null; }

		// The remainder is always 0, 8 or 16 bits, meaning zero, one or two bytes left after the
		// whole 3-byte groups. For 4 bytes, 32 bits give one full group and remainderBits 8, so 2
		// groups and 8 characters are allocated.
		final int numBits = data.length << 3; // data.length * 8
		int remainderBits = numBits % BITS_PER_GROUP;
		int numGroups = numBits / BITS_PER_GROUP;
		int numDataGroups = remainderBits == 0 ? numGroups : numGroups + 1;
		int numTotalGroups = CHUNKED ? numDataGroups + ((numDataGroups - 1) / 19) : numDataGroups;
		int numChars = numTotalGroups * CHARS_PER_GROUP;
		char[] buffer = new char[numChars];
		int dataIdx = 0;
		int bufIdx = 0; // buffer索引

		for (int i = 0; i < numGroups; i++)
		{
			byte val0 = data[dataIdx++];
			byte val1 = data[dataIdx++];
			byte val2 = data[dataIdx++];
			byte leftover1 = (byte) (val1 & ((1 << 4) - 1)); // 0x0F = (1 << 4) - 1
			byte leftover0 = (byte) (val0 & ((1 << 2) - 1)); // 0x03 = (1 << 2) - 1

			// Java bytes are signed, so shifting a negative byte fills its top with 1s; the XOR
			// with 0xC0, 0xF0 or 0xFC clears exactly those bits and keeps the index in 0–63. For
			// 0xFF, -1 >> 2 is still -1, and XOR 0xC0 leaves 0x3F, which is 63.
			byte bhigh0 = (val0 & NEG_HIGH_MASK) == 0 ? (byte) (val0 >> 2)
					: (byte) ((val0 >> 2) ^ 0xC0); // 0xC0:1100 0000
			byte bhigh1 = (val1 & NEG_HIGH_MASK) == 0 ? (byte) (val1 >> 4)
					: (byte) ((val1 >> 4) ^ 0xF0); // 0xF0:1111 0000
			byte bhigh2 = (val2 & NEG_HIGH_MASK) == 0 ? (byte) (val2 >> 6)
					: (byte) ((val2 >> 6) ^ 0xFC); // 0xFC:1111 1100

			// The four indices are the top six bits of byte 0, its low two bits joined to the top
			// four of byte 1, the low four of byte 1 joined to the top two of byte 2, and the low
			// six of byte 2. "Man" (77, 97, 110) gives 19, 22, 5, 46, which is "TWFu".
			buffer[bufIdx++] = ENCODE_TABLE[bhigh0];
			buffer[bufIdx++] = ENCODE_TABLE[(leftover0 << 4) | bhigh1];
			buffer[bufIdx++] = ENCODE_TABLE[(leftover1 << 2) | bhigh2];
			buffer[bufIdx++] = ENCODE_TABLE[(val2 & ((1 << 6) - 1))];
		}

		// One leftover byte yields two characters and two '='; its low two bits shifted left by
		// four leave zeros below them, so "M" encodes as "TQ==".
		if (remainderBits == BYTE_BITS)
		{
			byte val0 = data[dataIdx++];
			byte leftover0 = (byte) (val0 & ((1 << 2) - 1)); // 0x03 = (1 << 2) - 1
			byte bhigh0 = (val0 & NEG_HIGH_MASK) == 0 ? (byte) (val0 >> 2)
					: (byte) ((val0 >> 2) ^ 0xC0); // 0xC0:1100 0000

			buffer[bufIdx++] = ENCODE_TABLE[bhigh0];
			buffer[bufIdx++] = ENCODE_TABLE[leftover0 << 4];
			buffer[bufIdx++] = PAD_CHAR;
			buffer[bufIdx++] = PAD_CHAR;
		}
		else if (remainderBits == HALF_BYTE_BITS)
		{
			// Two leftover bytes yield three characters and one '='; the third index holds byte
			// 1's low four bits followed by two zero bits.
			byte val0 = data[dataIdx++];
			byte val1 = data[dataIdx++];
			byte leftover1 = (byte) (val1 & ((1 << 4) - 1)); // 0x0F = (1 << 4) - 1
			byte leftover0 = (byte) (val0 & ((1 << 2) - 1)); // 0x03 = (1 << 2) - 1

			byte bhigh0 = (val0 & NEG_HIGH_MASK) == 0 ? (byte) (val0 >> 2)
					: (byte) ((val0 >> 2) ^ 0xC0); // 0xC0:1100 0000
			byte bhigh1 = (val1 & NEG_HIGH_MASK) == 0 ? (byte) (val1 >> 4)
					: (byte) ((val1 >> 4) ^ 0xF0); // 0xF0:1111 0000

			buffer[bufIdx++] = ENCODE_TABLE[bhigh0];
			buffer[bufIdx++] = ENCODE_TABLE[(leftover0 << 4) | bhigh1];
			buffer[bufIdx++] = ENCODE_TABLE[(leftover1 << 2)];
			buffer[bufIdx++] = PAD_CHAR;
		}
		return new String(buffer);
	}

	/** @function 对Base64编码后的字符集逆解码成原来数据,在编码与解码会自动过滤空白字符 */
	public static byte[] decode(String base64Str)
	{
		if (base64Str == null)
		{ return null; }
		char[] base64Chars = base64Str.toCharArray();
		// From here on only the first len entries of base64Chars are meaningful.
		int len = stripWhitespace(base64Chars);
		if (len % CHARS_PER_GROUP != 0)
		{ return null; } // should be divisible by four
		int numGroups = len / CHARS_PER_GROUP;
		if (numGroups == 0)
		{ return new byte[0]; }
		byte[] bytes = new byte[(numGroups * 3)];
		int datIx = 0;
		int ix = 0;
		// Every group but the last must hold four alphabet characters; an '=' here makes decode
		// return null.
		for (int i = 0; i < numGroups - 1; i++)
		{
			char c0 = base64Chars[ix++];
			char c1 = base64Chars[ix++];
			char c2 = base64Chars[ix++];
			char c3 = base64Chars[ix++];
			if (!isBase64Char(c0) || !isBase64Char(c1) || !isBase64Char(c2)
					|| !isBase64Char(c3))
				return null; // illegal char
			byte val0 = DECODE_TABLE[c0];
			byte val1 = DECODE_TABLE[c1];
			byte val2 = DECODE_TABLE[c2];
			byte val3 = DECODE_TABLE[c3];
			// Decoded values are 0–63, so val1 >> 4 gives val1's top two bits, and the byte cast
			// drops the bits of val0 << 2 above bit 8. For "TWFu" this gives 19<<2|1 = 77, then
			// 6<<4|1 = 97, then 5<<6|46 = 366, which the cast turns into 110.
			bytes[datIx++] = (byte) ((val0 << 2) | (val1 >> 4));
			bytes[datIx++] = (byte) (((val1 & 0xf) << 4) | ((val2 >> 2) & 0xf));
			bytes[datIx++] = (byte) ((val2 << 6) | val3);
		}

		// handle the four final characters, making sure to remove padding
		byte[] tail;
		// The first two characters of the last group can never be padding.
		char d0 = base64Chars[ix++];
		char d1 = base64Chars[ix++];
		if (!isBase64Char(d0) || !isBase64Char(d1))
			return null; // illegal char

		byte val0 = DECODE_TABLE[d0];
		byte val1 = DECODE_TABLE[d1];
		d0 = base64Chars[ix++];
		d1 = base64Chars[ix++];
		if (isBase64Char(d0) && isBase64Char(d1))
		{ // no padding
			byte val2 = DECODE_TABLE[d0];
			byte val3 = DECODE_TABLE[d1];
			bytes[datIx++] = (byte) ((val0 << 2) | (val1 >> 4));
			bytes[datIx++] = (byte) (((val1 & 0xf) << 4) | ((val2 >> 2) & 0xf));
			bytes[datIx++] = (byte) ((val2 << 6) | val3);
			return bytes;
		}
		else if (isPadding(d0) && isPadding(d1))
		{ // both padding
			// With "==" the group carries one byte, and val1's low four bits must be zero. "TQ=="
			// has val1 = 16, passes, and yields 77.
			if ((val1 & 0xf) != 0) // last 4 bits should all be clear
				return null;
			tail = new byte[(numGroups - 1) * 3 + 1];
			System.arraycopy(bytes, 0, tail, 0, (numGroups - 1) * 3);
			tail[datIx++] = (byte) ((val0 << 2) | (val1 >> 4));
			return tail;
		}
		else if (!isPadding(d0) && isPadding(d1))
		{ // one padding
			byte val2 = DECODE_TABLE[d0];
			// With a single trailing '=' the group carries two bytes, and val2's low two bits must
			// be zero.
			if ((val2 & 3) != 0) // last two bits should be clear
				return null;
			tail = new byte[(numGroups - 1) * 3 + 2];
			System.arraycopy(bytes, 0, tail, 0, (numGroups - 1) * 3);
			tail[datIx++] = (byte) ((val0 << 2) | (val1 >> 4));
			tail[datIx++] = (byte) (((val1 & 0xf) << 4) | ((val2 >> 2) & 0xf));
			return tail;
		}
		else
		{ return null; } // an illegal char
	}

	/**
	 * @function 删除空白符
	 */
	private static int stripWhitespace(char[] data)
	{
		// Shifts each non-whitespace character forward within the same array and returns the count
		// kept; entries past that count keep their old characters. A null array gives 0.
		int newSize = 0;
		if (data != null)
		{
			for (int i = 0, len = data.length; i < len; i++)
			{
				if (!isWhitespace(data[i]))
				{
					data[newSize++] = data[i];
				}
			}
		}
		return newSize;
	}
}
