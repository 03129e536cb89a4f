/*
 * Serializable payload for one coupon issue shown as a QR code: park, issuing user, coupon ID and
 * name, and a number unique to this issue. Of these fields, only unique can be read back here; the
 * rest are write-only.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Coupon payload of the QR code the merchant shows.
 */
public class CouponQrCodeInfo implements Serializable {
	private static final long serialVersionUID = -5396964076327039731L;
	private int parkID;
	private int appUserID;//发放人
	private String couponName;
	private int couponID;
	private String unique;//本次发放的唯一编号
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public void setAppUserID(int appUserID) {
		this.appUserID = appUserID;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setCouponID(int couponID) {
		this.couponID = couponID;
	}
	public String getUnique() {
		return unique;
	}
	public void setUnique(String unique) {
		this.unique = unique;
	}
}
