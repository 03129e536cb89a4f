/*
 * Captures the generic type List<AppParkeleDiscont> for Gson so the element type survives erasure,
 * and keeps the gateway that created it as owner.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppParkeleDiscontListType extends TypeToken<List<AppParkeleDiscont>>{
	final RemoteDataGateway owner;

	AppParkeleDiscontListType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
