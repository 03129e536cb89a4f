package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: an icon, kept as its resource id.
 */
public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
