/*
 * Carries one message shown to an app user about a plate, namely a plate binding, a car entering
 * or a car leaving, identified by the CAR_MSG constants held in type. Besides the record and
 * message times, it keeps read and screen-position flags for the client. Several fields start at
 * -1 or an empty string, so a fresh message is recognizable before it is filled.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

public class CarMsg implements Serializable{
	private static final long serialVersionUID = -6441041788597335363L;
	/**
	 * These codes are static but not final, so assigning one changes it for every CarMsg in the
	 * program.
	 */
	public static int CAR_MSG_TYPEBANGDING_PLATE=-1; //绑定车牌
	
	public static int CAR_MSG_TYPE_CAR_IN=1; //进场
	public static int CAR_MSG_TYPE_CAR_OUT=2; //出场
	
	private int parkID=-1;
	private int appUserID;
	/**
	 * The strings in this class default to empty rather than null, so their getters return ""
	 * until a setter passes something else.
	 */
	private String parkName="";
	private String plate="";
	/**
	 * The default -1 equals CAR_MSG_TYPEBANGDING_PLATE, so an untouched message reads as a plate
	 * binding rather than as unset.
	 */
	private int type=-1; //信息类型  进车、出车
	private int isOwner=0; //是否车主
	private String parkImgUrl="";
	/**
	 * Both this and recordTime start null, and neither is filled from the other.
	 */
	private Date msgTime; //消息表中的创建时间
	private Date recordTime; //出车进车记录时间 
	private int appState; //绑定车牌确认状态
	private int carState; 
	private int recordID;
	private int isRead = 0;//是否已读标志(0-未读，1-已读)
	/**
	 * -1 marks that no screen position has been stored yet.
	 */
	private int savepos = -1;//存放界面位置
	private String msgTitle="";
	private String msgContent="";
	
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
	public String getMsgTitle() {
		return msgTitle;
	}
	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
}
