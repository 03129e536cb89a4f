/*
 * Captures List<Park> in the extends clause, because erasure would otherwise drop Park and Gson
 * would return its own map objects for each element.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.Park;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class ParkListTypeToken extends TypeToken<List<Park>>
{
    final RemoteDataGateway remoteDataGateway;

    ParkListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
