/*
 * Captures List<AppParkeleDiscont> for Gson, and getType() yields the same parameterized list type
 * that CouponListTypeToken and DiscountDetailListTypeToken also describe.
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
class AppParkeleDiscontListTypeToken extends TypeToken<List<AppParkeleDiscont>>
{
    final RemoteDataGateway remoteDataGateway;

    AppParkeleDiscontListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
