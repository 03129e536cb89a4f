/*
 * Summarizes visitor messages for one parking lot and plate as serializable plain data: the newest
 * visit time, the newest message time, an unread count and a read flag.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

public class MyVisitorMsgBO implements Serializable{
	private static final long serialVersionUID = -6250177217932936070L;
	private int parkID;
	private String parkName;
	private String plate;//车牌信息
	/**
	 * Visit time and message time are separate Dates that both start null, and the class never
	 * derives one from the other.
	 */
	private Date newestVisitTime;//最新      来访时间
	/**
	 * The unread count and isRead are set independently, so callers must keep them in step.
	 */
	private int noReadMsgCount;//未读信息条数
	private int isRead;//是否已读(0未读，1已读)
	private Date newestMsgTime;//最近一条消息时间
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
	public String getPlate() {
		return plate;
	}
	public void setPlate(String plate) {
		this.plate = plate;
	}
	public Date getNewestVisitTime() {
		return newestVisitTime;
	}
	public void setNewestVisitTime(Date newestVisitTime) {
		this.newestVisitTime = newestVisitTime;
	}
}
