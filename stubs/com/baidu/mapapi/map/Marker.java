package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK: a marker on the map, with the caller's extra data.
 */
public class Marker extends Overlay {

	final LatLng position;
	final BitmapDescriptor icon;
	private Bundle extraInfo;

	Marker(LatLng position, BitmapDescriptor icon) {
		this.position = position;
		this.icon = icon;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
