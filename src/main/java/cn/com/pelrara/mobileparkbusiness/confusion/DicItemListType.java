/*
 * Gson TypeToken capturing List<DicItemBO>, so parseResponse can deserialize the DicItemList entry
 * with its element type; it keeps the creating gateway as owner.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.DicItemBO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DicItemListType extends TypeToken<List<DicItemBO>>{
	final RemoteDataGateway owner;

	DicItemListType(RemoteDataGateway remoteDataGateway) {
		super();
		owner = remoteDataGateway;
	}
}
