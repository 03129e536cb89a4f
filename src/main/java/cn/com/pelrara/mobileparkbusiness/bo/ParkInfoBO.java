/*
 * Mutable serializable park message holding park, text, time, a type code, an image URL, a storage
 * position and a map of extra function data. The three constants supply type codes 1 to 3, but the
 * type field is not limited to them and also takes other codes.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Park message kept in the saved message store and broadcast to screens.
 */
public class ParkInfoBO implements Serializable {
	private static final long serialVersionUID = -4422765520166363654L;
	public static final int PARK_DYNAMIC_INFO = 1; //停车场动态
	public static final int PARK_IDENTIFY_FUNC_INFO = 2; //身份认证功能
	public static final int PARK_IDENTIFY_NOTICE_INFO = 3; //认证通知
	private int parkID;
	private String parkName;
	private String msg;
	private String msgTitle;
	private Date msgTime;
	private int type;//信息类型，6：访客/关注停车场
	private String parkImageUrl;
	private int savepos;//存放位置
	/**
	 * The map starts empty, never null, and has no setter; getFucArray returns this same map, so
	 * callers add entries to it in place.
	 */
	private Map<String, String> fucArray = new HashMap<String, String>();//附加功能信息（JSON字符串）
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
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}
	public Date getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(Date msgTime) {
		this.msgTime = msgTime;
	}
	/**
	 * msgTitle, type and parkImageUrl have setters but no getters in this class, so they can be
	 * set here but not read back.
	 */
	public void setType(int type) {
		this.type = type;
	}
	public void setParkImageUrl(String parkImageUrl) {
		this.parkImageUrl = parkImageUrl;
	}
	public int getSavepos() {
		return savepos;
	}
	public void setSavepos(int savepos) {
		this.savepos = savepos;
	}
	public Map<String, String> getFucArray() {
		return fucArray;
	}
}
