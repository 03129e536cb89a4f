package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: something added on top of a map.
 */
public abstract class Overlay {
}
