/*
 * Captures Map<String, String> so Gson parses a JSON object with string values into a map keyed by
 * its field names.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取String映射的TypeToken信息<br>
 */
class StringMapTypeToken extends TypeToken<Map<String, String>>
{
    final RemoteDataGateway remoteDataGateway;

    StringMapTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
