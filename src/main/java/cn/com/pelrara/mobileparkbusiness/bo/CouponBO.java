/*
 * Setter-only serializable coupon record: ID, code, name, type, issuer, content and validity
 * period. With no getters, code outside this class can only write the fields, and the values
 * travel with the object when it is serialized.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Coupon, as held by CouponLogBO.
 */
public class CouponBO implements Serializable {
	private static final long serialVersionUID = 6852489243289909122L;
	private int couponID;
	private String couponCode;//优惠券编号
	private String couponName;
	private String couponType;
	private String issueUnit;//发行单位
	private String couponContent;
	/**
	 * The validity period is kept as text, not a Date, so no parsing or formatting happens here.
	 */
	private String availableTime;//有效期
	public void setCouponID(int couponID) {
		this.couponID = couponID;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
	public void setIssueUnit(String issueUnit) {
		this.issueUnit = issueUnit;
	}
	public void setCouponContent(String couponContent) {
		this.couponContent = couponContent;
	}
	public void setAvailableTime(String availableTime) {
		this.availableTime = availableTime;
	}
}
