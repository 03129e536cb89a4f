/*
 * Gives getType() the plain Integer class for Gson, so a JSON number parses as Integer, and the
 * constructor stores the gateway.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取Integer的TypeToken信息<br>
 */
class IntegerTypeToken extends TypeToken<Integer>
{
    final RemoteDataGateway remoteDataGateway;

    IntegerTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
