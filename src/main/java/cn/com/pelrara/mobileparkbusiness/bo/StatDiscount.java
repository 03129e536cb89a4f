/*
 * Mutable serializable statistics row: coupon name, a statistics date and a total count.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Coupon statistics by date.
 */
public class StatDiscount implements Serializable {
	private static final long serialVersionUID = -6336013514183688525L;
	private String discountName;
	/**
	 * The date is plain text, not a Date, so no parsing or formatting happens in this class.
	 */
	private String statDate;//统计日期
	private int totalNum;
	public String getDiscountName() {
		return discountName;
	}
	public void setDiscountName(String discountName) {
		this.discountName = discountName;
	}
	public String getStatDate() {
		return statDate;
	}
	public void setStatDate(String statDate) {
		this.statDate = statDate;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
