/*
 * Fixes AppUserAccount as the TypeToken argument, so one JSON object can be mapped to that type,
 * and construction stores the gateway in a final field.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAccount;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppUserAccountTypeToken extends TypeToken<AppUserAccount>
{
    final RemoteDataGateway remoteDataGateway;

    AppUserAccountTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
