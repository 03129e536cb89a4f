/*
 * Captures List<AppParkeleDiscont>, not a coupon type, so getType() describes the same type as
 * AppParkeleDiscontListTypeToken and DiscountDetailListTypeToken, and elements parse as
 * AppParkeleDiscont.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class CouponListTypeToken extends TypeToken<List<AppParkeleDiscont>>
{
    final RemoteDataGateway remoteDataGateway;

    CouponListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
