package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * A plate bound to the user.
 */
public class AppCar implements Serializable {
	private static final long serialVersionUID = 2392457098853967237L;
	private String plateNo;//车牌号
	public String getPlateNo() {
		return plateNo;
	}
}
