/*
 * Holds one plate bound to a user, with its lock state from the parking-lot side, as serializable
 * plain data, plus constant codes for operations and for states.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class CarBO implements Serializable {

	private static final long serialVersionUID = 8506002195069355438L;
	/**车牌ID*/
	private int carID;
	/**车牌号码*/
	private String plateNo;
	/**锁定状态	0-绑定，1-锁定,-1：未判定  这个是停车场绑定的解邦锁定标志 ，注意不是app操作的*/
	private int isLock=-1;
	/**
	 * Operation codes run from 1 to 4 and status codes from -1 to 1, so 1 means bind as an
	 * operation but lock as a status; keep the two sets apart.
	 */
	private int userID;
	
	/**(标准库)*/
	public static final int OPERATION_BIND =1;
	/**(标准库)*/
	public static final int OPERATION_UNBIND =2;
	/**PC端查询指令*/
	public static final int OPERATION_LOCK =3;
	/**PC端查询指令*/
	public static final int OPERATION_UNLOCK =4;
	/**绑定(手机)*/
	public static final int STATUS_BIND=0;
	/**锁=已绑定已锁定(手机)*/
	public static final int STATUS_LOCK=1;
	/** 未判定*/
	public static final int STATUS_NONE=-1;
	
	public int getCarID() {
		return carID;
	}
	public void setCarID(int carID) {
		this.carID = carID;
	}
	public String getPlateNo() {
		return plateNo;
	}
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	/**
	 * Starts at -1, matching STATUS_NONE, until a lot-side state is set.
	 */
	public int getIsLock() {
		return isLock;
	}
	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	
	
}
