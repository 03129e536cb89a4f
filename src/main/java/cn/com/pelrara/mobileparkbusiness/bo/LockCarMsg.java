/*
 * Getter-only serializable record of a pushed parking-space message: park ID and name, title, text
 * and time, the same fields as AppVisitorMsg.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Pushed parking-space message.
 */
public class LockCarMsg implements Serializable {
	private static final long serialVersionUID = 5761200405947210079L;
	private int parkID;
	private String parkName;
	private String msg;
	private String msgTitle;
	private Date msgTime;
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
}
