/*
 * Captures List<RouteBO> as the superclass type argument so getType() returns it and Gson parses
 * each array element as RouteBO, and the gateway field is final.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.RouteBO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */

class RouteBOListTypeToken extends TypeToken<List<RouteBO>>
{
    final RemoteDataGateway remoteDataGateway;

    RouteBOListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
