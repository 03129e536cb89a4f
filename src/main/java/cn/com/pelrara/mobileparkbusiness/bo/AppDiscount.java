/*
 * Carries one parking discount's configuration and usage counters as serializable plain data, with
 * getters and setters that store values as given. Each numeric code is a primitive int, so a field
 * never set reads as 0 and none of them can be null; callers must treat 0 as the unset case.
 * Counters such as currentCount, maxCount and totalLimit are only held here and are never compared
 * or updated by this class.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AppDiscount implements Serializable {
    /**
     * Fixed so that serialized instances stay readable; changing it makes Java reject data written
     * with the old value.
     */
    private static final long serialVersionUID = 6363945349698526618L;
    /**
     * Being an int, a fresh object reports 0 here, which is the value the field note rules out, so
     * an unset ID stands out.
     */
    private int discountID;//优惠id，非0
    private String discountName;//优惠名称
    /**
     * The null case in the note collapses into 0 here, the amount mode, because an int has no
     * null.
     */
    private int discountType;//优惠方式（null,0：金额，1：时间）
    /**
     * This is the only field here that can be null, and its meaning switches with discountType, so
     * read the two together.
     */
    private BigDecimal discountValue;//优惠值（根据discount_type）
    private int enableFlag;//是否可用（null，0：否，1：是）
    private String remark;//备注
    private int discountGroupID;//优惠方式程序默认配置
    private int medium;//结算停车劵还回0，非0不还回
    private int maxCount;//优惠最大次数
    private int source;//用于判断结算参数是否还原 0 不还原 100 还原 99 吧停车券金额还到优惠里面 结算逻辑处理时判断来源，如果是99只实现优惠功能，不实现停车券回冲
    /**
     * An int cannot hold the null the note mentions for single-parameter changes, so an unset
     * batch reads as 0.
     */
    private int batchid;//打印优惠券的发行批次id( 单个变更参数时传null，做模糊查询条件使用 )
    private int validTimeType;//1 代表有效期类型  2代表有效期长度（单位：分）
    private int syncFlag;//1 新增同步 2 修改 3 删除
    private int parkID;//停车场ID
    /**
     * Together with totalLimit and currentCount this describes a usage cap per period; the three
     * are independent fields, and nothing here resets currentCount when a period rolls over.
     */
    private int limitType;//停车券使用次数限制类型 ( ‘0’：不限制　’1’；每天限制　’2；每月限制　’3；一周限制 )
    private int totalLimit;//停车券限制使用次数数字
    private int currentCount;//当前已使用次数
    /**
     * The setter keeps the caller's Date reference, so later changes to that Date show through
     * this object.
     */
    private Date lastUpdateTime;//上次更新时间
    public int getDiscountID() {
        return discountID;
    }
    public void setDiscountID(int discountID) {
        this.discountID = discountID;
    }
    public String getDiscountName() {
        return discountName;
    }
    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }
    public int getDiscountType() {
        return discountType;
    }
    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
    public BigDecimal getDiscountValue() {
        return discountValue;
    }
    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }
    public int getEnableFlag() {
        return enableFlag;
    }
    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public int getDiscountGroupID() {
        return discountGroupID;
    }
    public void setDiscountGroupID(int discountGroupID) {
        this.discountGroupID = discountGroupID;
    }
    public int getMedium() {
        return medium;
    }
    public void setMedium(int medium) {
        this.medium = medium;
    }
    public int getMaxCount() {
        return maxCount;
    }
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    public int getSource() {
        return source;
    }
    public void setSource(int source) {
        this.source = source;
    }
    public int getBatchid() {
        return batchid;
    }
    public void setBatchid(int batchid) {
        this.batchid = batchid;
    }
    public int getValidTimeType() {
        return validTimeType;
    }
    public void setValidTimeType(int validTimeType) {
        this.validTimeType = validTimeType;
    }
    public int getSyncFlag() {
        return syncFlag;
    }
    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }
    public int getParkID() {
        return parkID;
    }
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
    public int getLimitType() {
        return limitType;
    }
    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }
    public int getTotalLimit() {
        return totalLimit;
    }
    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }
    public int getCurrentCount() {
        return currentCount;
    }
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }



}
