/*
 * Fixes CouponBO as the TypeToken argument, so getType() returns that class for Gson, and the
 * gateway given to the constructor is assigned once.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CouponBO;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */

class CouponBOTypeToken extends TypeToken<CouponBO>
{
    final RemoteDataGateway remoteDataGateway;

    CouponBOTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
