/*
 * Names AppUserAuth as the TypeToken type argument so getType() returns it to Gson, as the
 * single-object counterpart of AppUserAuthListTypeToken.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppUserAuthTypeToken extends TypeToken<AppUserAuth>
{
    final RemoteDataGateway remoteDataGateway;

    AppUserAuthTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
