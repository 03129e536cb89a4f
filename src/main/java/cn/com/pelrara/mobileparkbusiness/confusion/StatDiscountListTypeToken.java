/*
 * Captures List<StatDiscount> through the generic superclass, letting TypeToken resolve the
 * element type by reflection for Gson, and the constructor assigns the given gateway once.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.StatDiscount;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class StatDiscountListTypeToken extends TypeToken<List<StatDiscount>>
{
    final RemoteDataGateway remoteDataGateway;

    StatDiscountListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
