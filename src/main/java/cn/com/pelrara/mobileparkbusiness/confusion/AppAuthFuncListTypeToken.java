/*
 * Captures List<AppAuthFunc> as the superclass type argument, so getType() keeps the element type
 * that Gson needs when parsing a JSON array.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppAuthFunc;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppAuthFuncListTypeToken extends TypeToken<List<AppAuthFunc>>
{
    final RemoteDataGateway remoteDataGateway;

    AppAuthFuncListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
