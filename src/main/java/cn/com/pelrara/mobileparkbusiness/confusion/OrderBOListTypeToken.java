/*
 * Captures List<OrderBO> through the superclass type argument, which TypeToken reads at
 * construction, so getType() hands Gson the element type for arrays of orders.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.OrderBO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class OrderBOListTypeToken extends TypeToken<List<OrderBO>>
{
    final RemoteDataGateway remoteDataGateway;

    OrderBOListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
