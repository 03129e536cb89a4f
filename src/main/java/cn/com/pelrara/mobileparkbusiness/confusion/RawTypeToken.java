package cn.com.pelrara.mobileparkbusiness.confusion;

import com.google.gson.reflect.TypeToken;

/**
 * 
 * Project： mobileparkbusiness <br>
 * Comments： 未指定类型参数的TypeToken<br>
 */
class RawTypeToken extends TypeToken
{
}
