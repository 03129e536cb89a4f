/*
 * Calls the fragment's searchParks once the Baidu map reports that it has finished loading.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;

public class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
	
	final BaiduMapFragment fragment;
	
	public MapLoadedListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}

	@Override
	public void onMapLoaded() {		
		fragment.searchParks();		
	}
	
}
