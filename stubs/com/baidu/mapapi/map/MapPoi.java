package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: a point of interest tapped on the map. This stand-in shows
 * none, so none is ever tapped.
 */
public class MapPoi {
}
