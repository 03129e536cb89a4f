/*
 * Captures List<AppUserAuth> via the generic superclass, which TypeToken resolves by reflection,
 * because under erasure a bare List would leave Gson without the element type.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppUserAuthListTypeToken extends TypeToken<List<AppUserAuth>>
{
    final RemoteDataGateway remoteDataGateway;

    AppUserAuthListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
