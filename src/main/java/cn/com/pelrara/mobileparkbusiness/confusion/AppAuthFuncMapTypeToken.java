/*
 * Fixes Map<String, List<AppAuthFunc>> in the superclass, so Gson can parse a JSON object whose
 * values are arrays of AppAuthFunc records.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppAuthFunc;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppAuthFuncMapTypeToken extends TypeToken<Map<String, List<AppAuthFunc>>>
{
    final RemoteDataGateway remoteDataGateway;

    AppAuthFuncMapTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
