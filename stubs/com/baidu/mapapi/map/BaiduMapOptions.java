package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: options of a new MapView. This stand-in draws no controls, so
 * they change nothing.
 */
public class BaiduMapOptions {

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions scaleControlEnabled(boolean enabled) {
		return this;
	}
}
