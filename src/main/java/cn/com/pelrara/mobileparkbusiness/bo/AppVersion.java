package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Client version offered by the server.
 */
public class AppVersion implements Serializable {
	private static final long serialVersionUID = 834157731927931443L;
	private int verCode;//版本号
	public int getVerCode() {
		return verCode;
	}
}
