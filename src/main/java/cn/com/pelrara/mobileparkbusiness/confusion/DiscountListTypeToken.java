/*
 * Captures List<AppDiscount>, the same parameterized type as AppDiscountListTypeToken, so either
 * subclass gives Gson the element type for parsing arrays of AppDiscount.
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
class DiscountListTypeToken extends TypeToken<List<AppDiscount>>
{
    final RemoteDataGateway remoteDataGateway;

    DiscountListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
