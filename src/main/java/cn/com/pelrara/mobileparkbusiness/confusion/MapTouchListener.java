/*
 * Hides a BaiduMapFragment's gallery on any map touch event while it is visible, so a press, a
 * move or a release each close it.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.view.MotionEvent;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;

public class MapTouchListener implements BaiduMap.OnMapTouchListener {
	
	final BaiduMapFragment fragment;
	
	public MapTouchListener(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}

	@Override
	public void onTouch(MotionEvent event) {		
		if (BaiduMapFragment.getGalleryLayout(fragment).getVisibility() == View.VISIBLE) {
			BaiduMapFragment.getGalleryLayout(fragment).setVisibility(View.GONE);
		}		
	}
	
}
