/*
 * Logs one operation on a coupon as serializable plain data: what kind of operation, with whom,
 * when and on which coupon object, plus a remark.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.Date;

public class CouponLogBO implements Serializable {
	/**从其他优惠方式获得*/
	public static final int TYPE_GET =1; 
	/**自己带出*/
	public static final int TYPE_USE =2;
	/**停车券过期*/
	public static final int TYPE_OUTDATE =3; 
	/**赠与他人*/
	public static final int TYPE_GIVE =4; 
	private static final long serialVersionUID = 2760296598558116052L;
	
	private int couponLogID;
	/**
	 * The TYPE_ codes above are ints while this field is a String, and this class does no
	 * conversion between them, so callers decide the stored form.
	 */
	private String couponOperationType;
	private String parter;
	private Date operationDate;
	/**
	 * Holds the coupon object by reference; the setter does not copy it.
	 */
	private CouponBO coupon;
	private String remark;
	
	public int getCouponLogID() {
		return couponLogID;
	}
	public void setCouponLogID(int couponLogID) {
		this.couponLogID = couponLogID;
	}

	public String getCouponOperationType() {
		return couponOperationType;
	}
	public void setCouponOperationType(String couponOperationType) {
		this.couponOperationType = couponOperationType;
	}
	public String getParter() {
		return parter;
	}
	public void setParter(String parter) {
		this.parter = parter;
	}
	public Date getOperationDate() {
		return operationDate;
	}
	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}
	public CouponBO getCoupon() {
		return coupon;
	}
	public void setCoupon(CouponBO coupon) {
		this.coupon = coupon;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
