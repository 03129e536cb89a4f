/*
 * Captures List<CountDiscount> in the extends clause so TypeToken can report the full list type to
 * Gson, and each instance keeps the gateway it was built with.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CountDiscount;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class CountDiscountListTypeToken extends TypeToken<List<CountDiscount>>
{
    final RemoteDataGateway remoteDataGateway;

    CountDiscountListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
