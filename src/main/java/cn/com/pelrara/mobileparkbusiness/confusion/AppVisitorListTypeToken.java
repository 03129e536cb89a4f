/*
 * Captures List<AppVisitor> for Gson deserialization, and because the type argument is written in
 * the extends clause it survives erasure and getType() can report it.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppVisitor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 获取返回的某个BO的TypeToken信息<br>
 */
class AppVisitorListTypeToken extends TypeToken<List<AppVisitor>>
{
    final RemoteDataGateway remoteDataGateway;

    AppVisitorListTypeToken(RemoteDataGateway remoteDataGateway)
    {
        this.remoteDataGateway = remoteDataGateway;
    }
}
