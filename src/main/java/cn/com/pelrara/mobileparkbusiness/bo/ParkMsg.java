/*
 * Getter-only serializable park message: park ID and name, title, text and time, plus an image
 * URL. Apart from that URL, its fields match AppVisitorMsg and LockCarMsg.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Pushed park message.
 */
public class ParkMsg implements Serializable {
	private static final long serialVersionUID = 2046474837907825423L;
	private int parkID;
	private String parkName;
	private String msg;
	private String msgTitle;
	private Date msgTime;
	private String parkImageUrl;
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
	public String getParkImageUrl() {
		return parkImageUrl;
	}
}
