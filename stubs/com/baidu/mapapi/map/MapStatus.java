package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK: the camera of a map and the area it shows.
 */
public class MapStatus {

	public final LatLng target;
	public final float zoom;
	public final LatLngBounds bound;

	MapStatus(LatLng target, float zoom, LatLngBounds bound) {
		this.target = target;
		this.zoom = zoom;
		this.bound = bound;
	}
}
