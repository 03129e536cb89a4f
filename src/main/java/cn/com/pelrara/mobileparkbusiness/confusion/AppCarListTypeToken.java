/*
 * Records List<AppCar> as a concrete type argument, which TypeToken reads back through reflection,
 * so Gson builds AppCar elements instead of its own generic maps.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppCar;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppCarListTypeToken extends TypeToken<List<AppCar>>
{
    final RemoteDataGateway remoteDataGateway;

    AppCarListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
