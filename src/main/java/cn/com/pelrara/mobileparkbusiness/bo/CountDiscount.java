/*
 * Getter-only statistics row: a coupon's ID and name, how many were issued and how many were used.
 * CountReceiver receives lists of these under CountDiscountList.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Per-coupon statistics row.
 */
public class CountDiscount implements Serializable {
	private static final long serialVersionUID = 2996209489093792336L;
	private int discountID;
	private String discountName;
	private int num;//发放数量
	private int usedNum;//已使用数量
	public int getDiscountID() {
		return discountID;
	}
	public String getDiscountName() {
		return discountName;
	}
	public int getNum() {
		return num;
	}
	public int getUsedNum() {
		return usedNum;
	}
}
