/*
 * Each time a map status change finishes, stores the new zoom level on a BaiduMapFragment, runs
 * searchParks again and resets the keyword search. The start and in-progress callbacks do nothing.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

public class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
	
	final BaiduMapFragment fragment;
	
	public MapStatusChangeListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}
	
	@Override
	public void onMapStatusChange(MapStatus status) {
			
	}


	@Override
	public void onMapStatusChangeFinish(MapStatus status) {		
		BaiduMapFragment.setZoomLevel(fragment, status.zoom);
		fragment.searchParks();
		
		// The keyword is set to empty and the keyword field is then filled from it, so the two
		// stay in step.
		BaiduMapFragment.setKeyword(fragment, "");
		BaiduMapFragment.getSearchText(fragment).setText("请输入停车场名称");
		BaiduMapFragment.getKeywordEdit(fragment).setText(BaiduMapFragment.getKeyword(fragment));
	}


	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		
	}
	
}
