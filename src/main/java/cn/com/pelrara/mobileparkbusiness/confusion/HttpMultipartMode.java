/*
 * Declares two multipart modes, STRICT and BROWSER_COMPATIBLE.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

public enum HttpMultipartMode {
	STRICT, BROWSER_COMPATIBLE;
}
