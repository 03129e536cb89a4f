/*
 * Pins the single type AppCar in a TypeToken subclass, so getType() returns AppCar for Gson, and
 * each instance keeps the gateway passed to its constructor.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppCar;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppCarTypeToken extends TypeToken<AppCar>
{
    final RemoteDataGateway remoteDataGateway;

    AppCarTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
