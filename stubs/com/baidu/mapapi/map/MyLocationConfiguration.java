package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: how the user's position is shown.
 */
public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	final LocationMode locationMode;
	final boolean enableDirection;
	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection,
			BitmapDescriptor customMarker) {
		this.locationMode = locationMode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
