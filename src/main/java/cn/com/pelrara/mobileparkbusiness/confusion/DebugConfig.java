/*
 * Holds one compile-time switch, DEBUG, which is set to false.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * 用于本地调试相关参数，具体如下：<br>
 * DEBUG：调试开关
 */
public final class DebugConfig {
	public static final boolean DEBUG = false;
}
