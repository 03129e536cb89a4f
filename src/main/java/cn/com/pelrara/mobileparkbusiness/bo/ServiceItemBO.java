/*
 * Holds one serializable service-info message: a type code, park, user and plate identifiers,
 * display text and image URL, a read flag, a storage position, and start and end record times,
 * each behind a plain getter and setter. String fields start as empty strings and savepos starts
 * at -1, while the other ints start at 0 and the dates at null. copyServiceMsg turns one instance
 * into a new one with the same field values.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务信息消息
 */
public class ServiceItemBO implements Serializable {

	private static final long serialVersionUID = -8040267610297024862L;

	/**
	 * Type codes for msgType are zero, two negative values and the positive values 2 to 8, with 1
	 * not among them. CAR_IN_OR_OUT is a separate code from CAR_IN and CAR_OUT.
	 */
	public static int MSGTYPE_CAR_IN_OR_OUT = 0;
	public static int MSGTYPE_MY_FAVORITE_PARK = -1;
	public static int MSGTYPE_MY_CAR_PLATES = -2;
	public static int MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE = 2;
	public static int MSGTYPE_AUTH_MSG = 3;
	public static int MSGTYPE_CAR_IN = 4;
	public static int MSGTYPE_CAR_OUT = 5;
	public static int MSGTYPE_VISITOR = 6;
	public static int MSGTYPE_VISITOR_LIST = 7;
	public static int MSGTYPE_PARKING_SET = 8;
	
	private int msgType;
	private int parkID;
	private int appUserID;
	/**
	 * Text fields start as empty strings rather than null, so a fresh instance can be shown or
	 * concatenated before any setter runs. The setters can still store null.
	 */
	private String plate = "";
	private int isOwner; 
	private Date msgTime;
	
	private String msgTitle = "";
	private String parkName = "";
	private String msgContent = "";
	private String imgUrl = "";
	private int state = 0;
	
	private int isRead = 0;
	/**
	 * savepos is the only field with a negative default, and copyServiceMsg carries it over, so a
	 * copy of a message that was never given a position still holds -1.
	 */
	private int savepos = -1;
	private Date recordTime;
	private Date recordEndTime;
	private int appState = 0;
	private int carState = 0;
	private int recordID = 0;
	private int visitorID;
	
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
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
	public String getMsgTitle() {
		return msgTitle;
	}
	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public int getSavepos() {
		return savepos;
	}
	public void setSavepos(int savepos) {
		this.savepos = savepos;
	}
	public Date getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public Date getRecordEndTime() {
		return recordEndTime;
	}
	public void setRecordEndTime(Date recordEndTime) {
		this.recordEndTime = recordEndTime;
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
	/**
	 * Builds the copy by passing each of the nineteen instance fields through its setter, and a
	 * null bo throws NullPointerException at the first getter. Sharing strings is harmless because
	 * they are immutable, but the three Date fields end up as the same objects in both messages,
	 * so setTime on one changes the other. A field added to the class must also be added here, or
	 * copies lose it.
	 */
	public static ServiceItemBO copyServiceMsg(ServiceItemBO bo)
	{
		ServiceItemBO  copy=new ServiceItemBO ();
		copy.setAppUserID(bo.getAppUserID());
		copy.setIsOwner(bo.getIsOwner());
		copy.setIsRead(bo.getIsRead());
		copy.setMsgContent(bo.getMsgContent());
		copy.setMsgTime(bo.getMsgTime());
		copy.setMsgTitle(bo.getMsgTitle());
		copy.setMsgType(bo.getMsgType());
		copy.setParkID(bo.getParkID());
		copy.setParkName(bo.getParkName());
		copy.setPlate(bo.getPlate());
		copy.setSavepos(bo.getSavepos());
		copy.setRecordTime(bo.getRecordTime());
		copy.setImgUrl(bo.getImgUrl());
		copy.setState(bo.getState());
		copy.setRecordEndTime(bo.getRecordEndTime());
		copy.setAppState(bo.getAppState());
		copy.setCarState(bo.getCarState());
		copy.setRecordID(bo.getRecordID());
		copy.setVisitorID(bo.getVisitorID());
		return copy;
	}
}
