/*
 * Shows plate-number input in capitals by replacing each lowercase ASCII letter with the uppercase
 * letter at the same index of the second array; only the displayed text changes.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.method.ReplacementTransformationMethod;

//控制键盘输入：车牌输入框把小写字母显示为大写
public class InputTransformationMethod extends ReplacementTransformationMethod {

	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
