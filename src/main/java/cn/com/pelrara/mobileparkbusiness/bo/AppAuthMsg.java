/*
 * Getter-only serializable record of an identity-approval push: park, title, text and time, plus
 * the granted functions. Nothing in this class sets any field.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Pushed identity-approval message, with the functions the identity grants.
 */
public class AppAuthMsg implements Serializable {
	private static final long serialVersionUID = 8101471925409817166L;
	private int parkID;
	private String parkName;
	private String msg;
	private String msgTitle;
	private Date msgTime;
	/**
	 * getUserAuthFuncs returns this list itself rather than a copy. Since the field has no
	 * initializer, it is null until something fills it.
	 */
	private List<AppAuthFunc> userAuthFuncs;
	public int getParkID() {
		return parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public String getMsg() {
		return msg;
	}
	public String getMsgTitle() {
		return msgTitle;
	}
	public Date getMsgTime() {
		return msgTime;
	}
	public List<AppAuthFunc> getUserAuthFuncs() {
		return userAuthFuncs;
	}
}
