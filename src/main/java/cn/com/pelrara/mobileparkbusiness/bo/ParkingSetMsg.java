/*
 * Serializable message about a rented parking space: park, space label, a daily hour window, a
 * date range, message time and a state. Every field except state has a setter, so state is
 * read-only here.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Rented parking-space message.
 */
public class ParkingSetMsg implements Serializable {
	private static final long serialVersionUID = -4478157089145594701L;
	private int parkID;
	private String parkName;
	private String parkingSet;//车位
	/**
	 * The hour fields bound each day while hireStartDate and hireEndDate bound the days. For
	 * example, 8 and 18 over a one-week range means 8:00 to 18:00 on each of those days. Nothing
	 * here checks that the start comes before the end.
	 */
	private int hireStartTime;//每天开始时间（时）
	private int hireEndTime;//每天结束时间（时）
	private Date hireStartDate;
	private Date hireEndDate;
	private Date msgTime;
	private int state;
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
	public String getParkingSet() {
		return parkingSet;
	}
	public void setParkingSet(String parkingSet) {
		this.parkingSet = parkingSet;
	}
	public int getHireStartTime() {
		return hireStartTime;
	}
	public void setHireStartTime(int hireStartTime) {
		this.hireStartTime = hireStartTime;
	}
	public int getHireEndTime() {
		return hireEndTime;
	}
	public void setHireEndTime(int hireEndTime) {
		this.hireEndTime = hireEndTime;
	}
	public Date getHireStartDate() {
		return hireStartDate;
	}
	public void setHireStartDate(Date hireStartDate) {
		this.hireStartDate = hireStartDate;
	}
	public Date getHireEndDate() {
		return hireEndDate;
	}
	public void setHireEndDate(Date hireEndDate) {
		this.hireEndDate = hireEndDate;
	}
	public Date getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(Date msgTime) {
		this.msgTime = msgTime;
	}
	public int getState() {
		return state;
	}
}
