/*
 * Getter-only serializable record of a merchant's coupon account: the operator, a limit flag, and
 * a money balance and minutes left, each with a restorable part.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Merchant account for sending coupons.
 */
public class AppUserAccount implements Serializable {
	private static final long serialVersionUID = 6326010577551786739L;
	private int operatorid;//运营方ID
	private int limitFlag;//0：不限制 1：限制
	/**
	 * These amounts are BigDecimal, so compare them with compareTo; equals also weighs scale,
	 * which makes 1.0 and 1.00 unequal.
	 */
	private BigDecimal balance;//余额（元）
	private BigDecimal resetBalance;//可还原余额（元）
	private int duration;//剩余时长（分钟）
	private int resetDuration;//可还原时长（分钟）
	public int getOperatorid() {
		return operatorid;
	}
	public int getLimitFlag() {
		return limitFlag;
	}
	public BigDecimal getBalance() {
		return balance;
	}
	public BigDecimal getResetBalance() {
		return resetBalance;
	}
	public int getDuration() {
		return duration;
	}
	public int getResetDuration() {
		return resetDuration;
	}
}
