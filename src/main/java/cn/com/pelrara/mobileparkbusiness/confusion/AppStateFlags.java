package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * Helpers for reading and setting single bits in int and long values
 */
public class AppStateFlags
{
	/**
	 * Get the bit value for the specified bit position
	 * 
	 * @param bitData
	 *            The input data containing bit pattern
	 * @param pos
	 *            The position of bit to return(1-32)
	 * @return The bit at the specified position(returned value of 0 or 1)
	 */
	public static int getBit(int bitData, int pos)
	{
		return ((bitData >> (pos - 1)) & 1);
	}

	/**
	 * Get the bit value for the specified bit position
	 * 
	 * @param bitData
	 *            The input data containing bit pattern
	 * @param pos
	 *            The position of bit to return(1-64)
	 * @return The bit at the specified position(returned value of 0 or 1)
	 */
	public static int getBit(long bitData, int pos)
	{
		return (int) ((bitData >> (pos - 1)) & 1L);
	}

	/**
	 * Set the specified bit position with value
	 * 
	 * @param bitData
	 *            The input data containing bit pattern
	 * @param pos
	 *            The position of bit to set(1-32)
	 * @param newVal
	 *            The value(0 or 1) to set the bit position
	 * @return The new value in which the bit have been set
	 */
	public static int setBit(int bitData, int pos, int newVal)
	{
		return ((bitData & ~(1 << (pos - 1))) | (newVal << (pos - 1)));
	}

	/**
	 * Set the specified bit position with value
	 * 
	 * @param bitData
	 *            The input data containing bit pattern
	 * @param pos
	 *            The position of bit to set(1-64)
	 * @param newVal
	 *            The value(0 or 1) to set the bit position
	 * @return The new value in which the bit have been set
	 */
	public static long setBit(long bitData, int pos, long newVal)
	{
		return ((bitData & ~(1L << (pos - 1))) | (newVal << (pos - 1)));
	}
}
