/*
 * Serializable type that declares no fields beyond its serial version.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class AppVisitor implements Serializable {
	private static final long serialVersionUID = -348045789105519369L;
}
