/*
 * Relays each location fix from the Baidu location SDK in two ways. It sends a broadcast with the
 * coordinates, accuracy radius, direction, district, city and province, and it writes the same
 * values into the static UserConfig. When the service reports fromMain equal to 1, the first fix
 * also stops the service, which makes it a one-shot lookup.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Intent;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.receiver.LocationService;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听
 */
public class LocationUpdateListener implements BDLocationListener {

	final LocationService service;
	
	public LocationUpdateListener(final LocationService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Intent intent = new Intent(
				"cn.com.pelrara.mobileparkbusiness.loc.BROADCAST_LOCATION");
		intent.putExtra("latitude", location.getLatitude());
		intent.putExtra("longitude", location.getLongitude());
		intent.putExtra("accuracy", location.getRadius());
		intent.putExtra("direction", location.getDirection());
		intent.putExtra("district", location.getDistrict());
		intent.putExtra("city", location.getCity());
		intent.putExtra("province", location.getProvince());
		service.sendBroadcast(intent);
		UserConfig.setCity(location.getCity());
		UserConfig.setDistrict(location.getDistrict());
		UserConfig.setLongitude(location.getLongitude());
		UserConfig.setLatitude(location.getLatitude());
		UserConfig.setProvince(location.getProvince());
		// The address string goes only to UserConfig; it is not in the broadcast.
		UserConfig.setAddress(location.getAddrStr());

		String msg = location.getProvince();
		// The province is only logged here, so a null province just logs a placeholder message.
		if (msg == null) {
			msg = "未获取到省份";
		}
		Log.d(LocationService.getTag(), msg);

		if (LocationService.getFromMain(service) == 1) {
			service.stopSelf();
		}
	}

}
