/*
 * Serializable record of a visitor car event: park, app user, plate, owner flag, a type code,
 * message and record times, park name and image, app and car states, record id and visitor id,
 * each with a getter and setter. It has no copy method and no type constants, and unlike
 * ServiceItemBO its strings start out null.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

public class VisitorCarMsg  implements Serializable{

	private static final long serialVersionUID = 1401769347462161646L;
	private int parkID;
	private int appUserID;
	/**
	 * plate, parkName and parkImgUrl stay null until set, so callers that read them before a
	 * setter runs must handle null.
	 */
	private String plate ;
	private int isOwner;
	/**
	 * type is a bare int, and nothing here ties it to the MSGTYPE codes of ServiceItemBO.
	 */
	private int type;
	private Date msgTime;
	private Date recordTime;
	private String parkName;
	private String parkImgUrl;
	/**
	 * These explicit zeros equal the Java default for int, so they only spell out the starting
	 * state.
	 */
	private int appState = 0;
	private int carState = 0;
	private int recordID = 0;
	private int visitorID;
	
	
	public int getParkID() {
		return parkID;
	}
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public int getAppUserID() {
		return appUserID;
	}
	public void setAppUserID(int appUserID) {
		this.appUserID = appUserID;
	}
	public String getPlate() {
		return plate;
	}
	public void setPlate(String plate) {
		this.plate = plate;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getIsOwner() {
		return isOwner;
	}
	public void setIsOwner(int isOwner) {
		this.isOwner = isOwner;
	}
	public Date getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(Date msgTime) {
		this.msgTime = msgTime;
	}
	public Date getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public String getParkImgUrl() {
		return parkImgUrl;
	}
	public void setParkImgUrl(String parkImgUrl) {
		this.parkImgUrl = parkImgUrl;
	}
	public int getAppState() {
		return appState;
	}
	public void setAppState(int appState) {
		this.appState = appState;
	}
	public int getCarState() {
		return carState;
	}
	public void setCarState(int carState) {
		this.carState = carState;
	}
	public int getRecordID() {
		return recordID;
	}
	public void setRecordID(int recordID) {
		this.recordID = recordID;
	}
	public int getVisitorID() {
		return visitorID;
	}
	public void setVisitorID(int visitorID) {
		this.visitorID = visitorID;
	}
}
