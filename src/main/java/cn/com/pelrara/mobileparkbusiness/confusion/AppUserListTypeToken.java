/*
 * Captures List<AppUser> as the superclass type argument, letting Gson turn a JSON array into
 * AppUser objects, and the final field keeps the constructor's gateway.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppUser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppUserListTypeToken extends TypeToken<List<AppUser>>
{
    final RemoteDataGateway remoteDataGateway;

    AppUserListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
