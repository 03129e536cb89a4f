/*
 * Serializable type that declares no fields beyond its serial version.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class DicItemBO implements Serializable {
	private static final long serialVersionUID = -8748282443239113435L;
}
