/*
 * Forwards only the end of a Baidu map status change to BaiduMapFragment's static handler,
 * together with the fragment this listener was built for; start and in-progress events are
 * ignored.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

public class MapStatusListener implements BaiduMap.OnMapStatusChangeListener{


    final BaiduMapFragment fragment;

    public MapStatusListener(BaiduMapFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
            BaiduMapFragment.onMapStatusChanged(fragment,status);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

}
