/*
 * Getter-only serializable park record: ID, name, address, coordinates, free spaces, follow flag,
 * a bit field of app functions and a relative image path.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Car park record from the server's park lists.
 */
public class Park implements Serializable {
	private static final long serialVersionUID = -683166853160141821L;
	private int parkID;//停车场ID
	private String parkName;//停车场名称
	private String address;//地址
	/**
	 * coordinateX holds the longitude and coordinateY the latitude, so pass them in that order to
	 * map code that expects x/y.
	 */
	private double coordinateX;//经度
	private double coordinateY;//纬度
	private int spaceCount;//空闲车位数
	private int isFav;//是否关注 1：是
	/**
	 * appState packs several features as bits, so test one with a mask (appState & bit) rather
	 * than comparing the whole value.
	 */
	private int appState;//APP功能状态（按位）
	/**
	 * The path is relative; PelraraApplication.getServerUrl prepends the server address to it.
	 */
	private String fullImage;//停车场图片相对路径
	public int getParkID() {
		return parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public String getAddress() {
		return address;
	}
	public double getCoordinateX() {
		return coordinateX;
	}
	public double getCoordinateY() {
		return coordinateY;
	}
	public int getSpaceCount() {
		return spaceCount;
	}
	public int getIsFav() {
		return isFav;
	}
	public int getAppState() {
		return appState;
	}
	public String getFullImage() {
		return fullImage;
	}
}
