package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's identity at a park, as returned by the server.
 */
public class AppUserAuth implements Serializable {
	private static final long serialVersionUID = 3243714926801534196L;
	private int parkID;//停车场ID
	private String parkName;//停车场名称
	private int authTypeID;//身份类型ID
	private String authTypeName;//身份类型名称
	private int state;//审核状态 1：正在审批 2：已通过 3：未通过
	private Date updateTime;//更新时间
	public int getParkID() {
		return parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public int getAuthTypeID() {
		return authTypeID;
	}
	public String getAuthTypeName() {
		return authTypeName;
	}
	/**
	 * The raw server code, not an enum. This class maps no other value and checks none.
	 */
	public int getState() {
		return state;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
}
