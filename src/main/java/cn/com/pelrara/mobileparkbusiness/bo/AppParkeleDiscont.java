/*
 * Records one electronic parking coupon held by an app user as serializable plain data: which
 * coupon and lot it refers to, who holds it, whether it has been used or given away, its plate and
 * its end time. The class only stores values; status, hasused, giveFlag and toAppUserID describe
 * related facts but are set independently, so callers must keep them consistent.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

//电子优惠卷记录（停车券配置表）
public class AppParkeleDiscont implements Serializable {
	/**
	 * Fixed so that serialized coupon records stay compatible across builds of this class.
	 */
	private static final long serialVersionUID = -1931748464799633918L;
	/**
	 * Three separate IDs live here (this one, eleDiscountID and parkIssueID); each has its own
	 * accessor pair, and none is derived from another.
	 */
	private int issueID;//自己发放给自己的电子劵ID
	private int eleDiscountID;//电子劵ID
	private Date issueTime;//发行日期
	private int discountID;//电子卷关联的停车券ID
	/**
	 * Codes 1 to 4 split into amount and time kinds; an unset int reads as 0, which matches none
	 * of them.
	 */
	private int discountType;//电子卷类型 1：金额  2 代表金额券  3：时间券 4代表时间卷
	private int appUserID;//用户ID
    private int parkOperatorID;//运营方ID
    private int parkIssueID;//车场发行的电子优惠卷ID
    private int parkID;//车场ID
    /**
     * When this is 2, toAppUserID is the field that names the receiver, but nothing here ties the
     * two together.
     */
    private int status;//1、表示电子优惠卷在此用户中;2、表示电子优惠卷已赠与他人
    private String plate;//手机APP输入的车牌号
    /**
     * The default of 0 means unused, so a new record starts out as not used.
     */
    private int hasused;//0.未用2.已用完',
    private String discountCode;//优惠劵编号
    /**
     * End of validity, stored as the given Date reference; a null leaves the end time unset.
     */
    private Date validTime;//结束时间
    private String discountName;//优惠卷名称
    private int toAppUserID;//赠送给的人
    private String parkName;//停车场名称
    /**
     * Kept apart from status, and the setter of one does not touch the other.
     */
    private int giveFlag;//是否赠送
    public int getIssueID() {
        return issueID;
    }
    public void setIssueID(int issueID) {
        this.issueID = issueID;
    }
    public Date getIssueTime() {
        return issueTime;
    }
    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }
    public int getDiscountID() {
        return discountID;
    }
    public void setDiscountID(int discountID) {
        this.discountID = discountID;
    }
    public int getAppUserID() {
        return appUserID;
    }
    public void setAppUserID(int appUserID) {
        this.appUserID = appUserID;
    }
    public int getParkOperatorID() {
        return parkOperatorID;
    }
    public void setParkOperatorID(int parkOperatorID) {
        this.parkOperatorID = parkOperatorID;
    }
    public int getParkIssueID() {
        return parkIssueID;
    }
    public void setParkIssueID(int parkIssueID) {
        this.parkIssueID = parkIssueID;
    }
    public int getParkID() {
        return parkID;
    }
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getPlate() {
        return plate;
    }
    public void setPlate(String plate) {
        this.plate = plate;
    }
    public int getHasused() {
        return hasused;
    }
    public void setHasused(int hasused) {
        this.hasused = hasused;
    }
    public String getDiscountCode() {
        return discountCode;
    }
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }
    public Date getValidTime() {
        return validTime;
    }
    public void setValidTime(Date validTime) {
        this.validTime = validTime;
    }

    public String getDiscountName() {
        return discountName;
    }
    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }
    public int getToAppUserID() {
        return toAppUserID;
    }
    public void setToAppUserID(int toAppUserID) {
        this.toAppUserID = toAppUserID;
    }
    public String getParkName() {
        return parkName;
    }
    public void setParkName(String parkName) {
        this.parkName = parkName;
    }
    public int getDiscountType() {
        return discountType;
    }
    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
    public int getGiveFlag() {
        return giveFlag;
    }
    public void setGiveFlag(int giveFlag) {
        this.giveFlag = giveFlag;
    }
    public int getEleDiscountID() {
        return eleDiscountID;
    }
    public void setEleDiscountID(int eleDiscountID) {
        this.eleDiscountID = eleDiscountID;
    }

}
