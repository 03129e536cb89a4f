/*
 * Records List<AppVersion> in the superclass signature, which TypeToken's constructor reads, so
 * getType() returns the parameterized list type used when deserializing with Gson.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppVersion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppVersionListTypeToken extends TypeToken<List<AppVersion>>
{
    final RemoteDataGateway remoteDataGateway;

    AppVersionListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
