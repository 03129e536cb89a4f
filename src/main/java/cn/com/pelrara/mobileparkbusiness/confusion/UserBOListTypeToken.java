/*
 * Captures List<UserBO> as the TypeToken argument, so getType() reports the element type and Gson
 * yields UserBO objects from a JSON array.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.UserBO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class UserBOListTypeToken extends TypeToken<List<UserBO>>
{
    final RemoteDataGateway remoteDataGateway;

    UserBOListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }

}
