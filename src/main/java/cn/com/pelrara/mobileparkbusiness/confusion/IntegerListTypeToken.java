/*
 * Captures List<Integer> so Gson parses a JSON array of numbers into Integer values rather than
 * its default Double.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取Integer列表的TypeToken信息<br>
 */
class IntegerListTypeToken extends TypeToken<List<Integer>>
{
    final RemoteDataGateway remoteDataGateway;

    IntegerListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
