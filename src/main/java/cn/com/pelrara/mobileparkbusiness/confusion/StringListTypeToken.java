/*
 * Captures List<String> so getType() returns the parameterized type Gson needs for a JSON array of
 * strings.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取String列表的TypeToken信息<br>
 */
class StringListTypeToken extends TypeToken<List<String>>
{
    final RemoteDataGateway remoteDataGateway;

    StringListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
