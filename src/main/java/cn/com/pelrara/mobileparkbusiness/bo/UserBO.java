/*
 * Serializable record of the logged-in user: ID, nickname and phone number. Only the nickname has
 * a setter, so it alone can change once the object exists.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class UserBO implements Serializable {
	private static final long serialVersionUID = -9060771062973378444L;
	private int userID;//用户ID
	private String userName;//昵称
	private String telNo;//手机号
	public int getUserID() {
		return userID;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTelNo() {
		return telNo;
	}
}
