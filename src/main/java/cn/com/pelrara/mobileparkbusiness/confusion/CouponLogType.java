/*
 * Gson TypeToken for a single CouponLogBO, built by parseResponse for the couponLog key; it keeps
 * its creating gateway as owner.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CouponLogBO;

import com.google.gson.reflect.TypeToken;

class CouponLogType extends TypeToken<CouponLogBO> {
	final RemoteDataGateway owner;

	CouponLogType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
