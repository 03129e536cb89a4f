/*
 * Hides a BaiduMapFragment's gallery when the map is tapped while the gallery is visible, and
 * leaves POI taps unhandled.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.view.View;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

public class MapClickListener implements BaiduMap.OnMapClickListener {
	
	final BaiduMapFragment fragment;
	
	public MapClickListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}

	@Override
	public void onMapClick(LatLng point) {		
		if (BaiduMapFragment.getGalleryLayout(fragment).getVisibility() == View.VISIBLE) {
			BaiduMapFragment.getGalleryLayout(fragment).setVisibility(View.GONE);
		}			
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false reports the POI tap as not consumed.
		return false;
	}
	
}
