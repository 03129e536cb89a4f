/*
 * Getter-only serializable holder for a user's ID and name; nothing in this class sets either
 * field.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * User found by plate.
 */
public class AppUser implements Serializable {
	private static final long serialVersionUID = 3250035916937006202L;
	private int userID;
	private String userName;
	public int getUserID() {
		return userID;
	}
	public String getUserName() {
		return userName;
	}
}
