/*
 * Serializable type that declares no fields beyond its serial version.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class OrderBO implements Serializable {
	private static final long serialVersionUID = 5869970227919062577L;
}
