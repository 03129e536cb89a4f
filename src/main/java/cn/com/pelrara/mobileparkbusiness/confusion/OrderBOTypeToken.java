/*
 * Fixes OrderBO as the type argument, as the single-object counterpart of OrderBOListTypeToken, so
 * Gson maps one JSON object to OrderBO.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.OrderBO;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */

class OrderBOTypeToken extends TypeToken<OrderBO>
{
    final RemoteDataGateway remoteDataGateway;

    OrderBOTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
