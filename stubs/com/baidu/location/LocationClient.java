package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK: the device's position is given by the system properties
 * location.latitude, location.longitude, location.province, location.city, location.district and
 * location.address. start() and requestLocation() each post one fix to every registered listener
 * on the main looper while the client is started; nothing is reported when location.latitude is
 * not set.
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		// Gives one fix per start here; the scan span is ignored, unlike the Baidu SDK, which
		// repeats fixes every span.
		postFix();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a request was made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		postFix();
		return 0;
	}

	private void postFix() {
		String latitude = System.getProperty("location.latitude");
		if (latitude == null) {
			return;
		}
		final BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(latitude);
		location.longitude = Double.parseDouble(System.getProperty("location.longitude", "0"));
		location.province = System.getProperty("location.province");
		location.city = System.getProperty("location.city");
		location.district = System.getProperty("location.district");
		location.addrStr = System.getProperty("location.address");
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
