/*
 * Gson TypeToken capturing List<AppUserAuth>, built by parseResponse to deserialize the
 * userOwnerState entry; the gateway passed in is kept as owner.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserOwnerStateListType extends TypeToken<List<AppUserAuth>> {
	final RemoteDataGateway owner;

	UserOwnerStateListType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
