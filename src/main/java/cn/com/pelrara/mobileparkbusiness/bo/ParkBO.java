/*
 * Describes one parking lot for the mobile client as serializable plain data: identity, contacts,
 * address and coordinates, rates, space counts, online states, image paths, and whether the user
 * has it as a favourite. The favourite flag is an int with two views: isFavourite and setFavourite
 * map it to a boolean, while getIsFav and setIsFav expose the raw number. The other accessors
 * store and return values as given.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class ParkBO implements Serializable {
	/**
	 * Fixed so that serialized lot records stay compatible when fields are added.
	 */
	private static final long serialVersionUID = -6273120346571171817L;

	/**停车场ID*/
	private int parkID;	
	/**停车场名称*/
	private String parkName;
	/**停车场编号*/
	private String parkCode;
	/**停车场类型*/
	private int parkType;
	/**负责人*/
	private String responsible;
	/**负责人电话*/
	private String responseTel;
	/**咨询电话*/
	private String consultTel;
	/** 停车场地点 */
	private String address;
	/** 停车场地点 X坐标 */
	private double coordinateX;
	/** 停车场地点 Y坐标 */
	private double coordinateY;
	/** 停车场地点 入口坐标 */
	private String coordinateEntrance;
	/** 停车场费率 */
	private String rateInfo;
	/** 停车场简介 */
	private String introduce;
	/**备注*/
	private String remark;	
	/**可用节点数*/
	private int spaceCount;
	/**道闸总数*/
	private int totalCount;
	/**是否已收藏*/
	private int isFav;
	/**停车场当前状态*/
	//是否离线：0：离线，1：上线 ,游客版=0，vip版调用 IsSelectChtTheValue 回掉
    private int state;
	/**停车场当前状态*/
	//是否允许进场标志（临时，如基站维护），0：离线，1：上线 ,游客版=0，vip版调用 IsSelectChtTheValue 回掉
	private int appState;	/** 高清图片路径 */
	/**
	 * fullImage and imageName are set separately, and nothing here joins them into one path.
	 */
	private String fullImage;
	/** 高清图片文件名称 */
	private String imageName;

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

	public String getParkCode() {
		return parkCode;
	}

	public void setParkCode(String parkCode) {
		this.parkCode = parkCode;
	}

	public int getParkType() {
		return parkType;
	}

	public void setParkType(int parkType) {
		this.parkType = parkType;
	}

	public String getResponsible() {
		return responsible;
	}

	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}

	public String getResponseTel() {
		return responseTel;
	}

	public void setResponseTel(String responseTel) {
		this.responseTel = responseTel;
	}

	public String getConsultTel() {
		return consultTel;
	}

	public void setConsultTel(String consultTel) {
		this.consultTel = consultTel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Coordinates default to 0.0, which this class cannot tell apart from a real zero.
	 */
	public double getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(double coordinateX) {
		this.coordinateX = coordinateX;
	}

	public double getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(double coordinateY) {
		this.coordinateY = coordinateY;
	}

	public String getCoordinateEntrance() {
		return coordinateEntrance;
	}

	public void setCoordinateEntrance(String coordinateEntrance) {
		this.coordinateEntrance = coordinateEntrance;
	}

	public String getRateInfo() {
		return rateInfo;
	}

	public void setRateInfo(String rateInfo) {
		this.rateInfo = rateInfo;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * spaceCount and totalCount are independent ints, and nothing here keeps spaceCount at or
	 * below totalCount.
	 */
	public int getSpaceCount() {
		return spaceCount;
	}

	public void setSpaceCount(int spaceCount) {
		this.spaceCount = spaceCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * True only when isFav is exactly 1; for example, 0, 2 and -1 all read as false.
	 */
	public boolean isFavourite() {
		return this.isFav == 1;
	}

	/**
	 * Writes only 1 or 0, so using this pair keeps isFav within the values isFavourite
	 * understands.
	 */
	public void setFavourite(boolean isFav) {
		this.isFav = isFav ? 1 : 0;
	}

	

	public String getFullImage() {
		return fullImage;
	}

	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public int getIsFav() {
		return isFav;
	}

	/**
	 * Stores any int, so a value such as 2 set here makes isFavourite return false.
	 */
	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	
	/**
	 * The int default of 0 makes a lot whose state was never set read as offline.
	 */
	public int getState()
	{
		return state;
	}
	public void setState(int state)
	{
		this.state = state;
	}

	/**
	 * Also defaults to 0, so a lot whose appState was never set reads as not allowing entry.
	 */
	public int getAppState()
	{
		return appState;
	}
	public void setAppState(int appState)
	{
		this.appState = appState;
	}
	
}
