/*
 * Summarizes the messages of one favourite parking lot for a list view as serializable plain data:
 * an unread count, a read flag, and the newest message's time and text.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

public class FavoriteParkMsgBO implements Serializable{
	private static final long serialVersionUID = -7452348075749708808L;
	private int parkID;
	private String parkName;
	/**
	 * The count and isRead are separate fields, and setting one leaves the other as it was, so a
	 * count above 0 together with isRead of 1 is possible.
	 */
	private int noReadMsgCount;//未读信息条数
	private int isRead;//是否已读(0未读，1已读)
	private Date newestMsgTime;//最近一条消息时间
	private String newestMsgContent;//最近一条消息内容
	public int getParkID() {
		return parkID;
	}
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public int getNoReadMsgCount() {
		return noReadMsgCount;
	}
	public void setNoReadMsgCount(int noReadMsgCount) {
		this.noReadMsgCount = noReadMsgCount;
	}
	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public Date getNewestMsgTime() {
		return newestMsgTime;
	}
	public void setNewestMsgTime(Date newestMsgTime) {
		this.newestMsgTime = newestMsgTime;
	}
	public String getNewestMsgContent() {
		return newestMsgContent;
	}
	public void setNewestMsgContent(String newestMsgContent) {
		this.newestMsgContent = newestMsgContent;
	}
}
