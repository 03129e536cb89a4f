/*
 * Gson TypeToken capturing List<AppParkAuthType>, built by parseResponse for the parkAuthTpyeList
 * data key; the gateway passed in is kept as owner.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkAuthTypeListType extends TypeToken<List<AppParkAuthType>> {
	final RemoteDataGateway owner;

	ParkAuthTypeListType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
