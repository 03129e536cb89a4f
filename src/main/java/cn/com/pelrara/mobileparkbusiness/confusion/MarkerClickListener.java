/*
 * On a marker tap, looks up the park at the marker's "index" extra in the fragment's search
 * results, shows the gallery and focuses that park.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.view.View;

import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final BaiduMapFragment fragment;
	
	public MarkerClickListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// The index is read from the marker's extra info bundle and must be a valid position in
		// the current search results.
		int i = marker.getExtraInfo().getInt("index");        
        Park park = BaiduMapFragment.getSearchResults(fragment).get(i);        
        BaiduMapFragment.getGalleryLayout(fragment).setVisibility(View.VISIBLE);
        fragment.focusPark(park);
		// Returning true consumes the tap.
		return true;
	}
	
}
