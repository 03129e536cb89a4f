/*
 * When the park gallery switches to a page, finds that page's park among the fragment's markers
 * and animates the map centre to its location.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.view.View;

import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import org.taptwo.android.widget.ViewFlow;

public class ViewSwitchHandler implements ViewFlow.ViewSwitchListener {
	
	final BaiduMapFragment fragment;
	
	public ViewSwitchHandler(BaiduMapFragment fragment) {	
		this.fragment = fragment;
	}
	
	@Override
    public void onSwitched(View v, int position) {        
        Park p = BaiduMapFragment.getSearchResults(fragment).get(position);        
        // Every marker is checked, so each marker that matches the park starts its own animation;
        // position must index the search results.
        for (int i=0; i<BaiduMapFragment.getMarkers(fragment).size(); i++) {
        	BaiduMapFragment.ParkMarker pm = (BaiduMapFragment.ParkMarker) BaiduMapFragment.getMarkers(fragment).get(i);
    		if (p.equals(pm.getPark())) {
    			// LatLng takes latitude first, so CoordinateY is used as latitude and CoordinateX
    			// as longitude.
    			LatLng loc = new LatLng(p.getCoordinateY(), p.getCoordinateX());    			
    			BaiduMapFragment.getBaiduMap(fragment).animateMapStatus(MapStatusUpdateFactory.newLatLng(loc));
    		}
    	}        
    }
	
}
