package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: one location fix. Address parts may be null.
 */
public class BDLocation {

	double latitude;
	double longitude;
	float radius;
	float direction;
	String province;
	String city;
	String district;
	String addrStr;

	BDLocation() {
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Error radius in metres. */
	public float getRadius() {
		// Stays 0 in this stub, unlike a real fix's error radius.
		return radius;
	}

	/** Heading in degrees clockwise from north. */
	public float getDirection() {
		return direction;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
