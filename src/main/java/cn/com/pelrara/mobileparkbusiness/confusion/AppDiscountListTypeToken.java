/*
 * Captures List<AppDiscount> through the superclass type argument so getType() returns the full
 * parameterized type, and the gateway passed at construction is kept in a final field.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppDiscount;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppDiscountListTypeToken extends TypeToken<List<AppDiscount>>
{
    final RemoteDataGateway remoteDataGateway;

    AppDiscountListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
