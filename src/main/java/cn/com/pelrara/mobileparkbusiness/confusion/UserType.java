/*
 * Gson TypeToken for a single UserBO, built when parseResponse meets the appUser key.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.UserBO;

import com.google.gson.reflect.TypeToken;

class UserType extends TypeToken<UserBO> {
	final RemoteDataGateway owner;

	UserType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
