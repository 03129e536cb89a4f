package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options. Only the scan span is kept; GPS,
 * coordinate type and address settings change nothing in this stand-in.
 */
public class LocationClientOption {

	private int scanSpan;

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public int getScanSpan() {
		return scanSpan;
	}
}
