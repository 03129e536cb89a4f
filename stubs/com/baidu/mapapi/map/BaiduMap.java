/*
 * Unlike the real SDK map, this stub draws no tiles, overlays or location layer: overlays,
 * location data, location configuration, map type and the traffic flag are only stored. Nothing in
 * this stub ever calls the click or marker-click listeners.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map: it keeps the map's state (camera, type, traffic flag,
 * overlays, location layer and listeners) and draws nothing. The visible area follows from the
 * camera and the view's size. Each camera change is reported to the status listener on the main
 * looper, and the loaded callback runs once the MapView is attached.
 */
public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private static final float MIN_ZOOM = 3f;
	private static final float MAX_ZOOM = 21f;

	private final MapView mapView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	private LatLng target = new LatLng(0, 0);
	private float zoom = 12f;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean trafficEnabled;
	private boolean loaded;
	private MyLocationData myLocationData;
	private MyLocationConfiguration myLocationConfiguration;

	private OnMapClickListener mapClickListener;
	private OnMapTouchListener mapTouchListener;
	private OnMarkerClickListener markerClickListener;
	private OnMapLoadedCallback mapLoadedCallback;
	private OnMapStatusChangeListener mapStatusChangeListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		mapTouchListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		mapLoadedCallback = callback;
		if (loaded) {
			postLoaded();
		}
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		mapStatusChangeListener = listener;
	}

	/**
	 * Unlike the SDK, which moves the camera over time, this stub applies the change at once,
	 * exactly as setMapStatus does.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
		}
		final OnMapStatusChangeListener listener = mapStatusChangeListener;
		if (listener != null) {
			final MapStatus status = getMapStatus();
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onMapStatusChangeStart(status);
					listener.onMapStatusChange(status);
					listener.onMapStatusChangeFinish(status);
				}
			});
		}
	}

	public MapStatus getMapStatus() {
		int width = mapView.getWidth();
		int height = mapView.getHeight();
		if (width == 0 || height == 0) {
			DisplayMetrics dm = mapView.getResources().getDisplayMetrics();
			width = dm.widthPixels;
			height = dm.heightPixels;
		}
		// degrees of longitude per pixel on 256-pixel tiles
		double degrees = 360.0 / (256 * Math.pow(2, zoom));
		double halfLng = width * degrees / 2;
		double halfLat = height * degrees * Math.cos(Math.toRadians(target.latitude)) / 2;
		LatLngBounds bound = new LatLngBounds(
				new LatLng(target.latitude - halfLat, target.longitude - halfLng),
				new LatLng(target.latitude + halfLat, target.longitude + halfLng));
		return new MapStatus(target, zoom, bound);
	}

	public float getMinZoomLevel() {
		return MIN_ZOOM;
	}

	public float getMaxZoomLevel() {
		return MAX_ZOOM;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		return overlay;
	}

	public void clear() {
		overlays.clear();
	}

	public int getMapType() {
		return mapType;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public boolean isTrafficEnabled() {
		return trafficEnabled;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	void onLoaded() {
		if (!loaded) {
			loaded = true;
			if (mapLoadedCallback != null) {
				postLoaded();
			}
		}
	}

	void onTouch(MotionEvent event) {
		if (mapTouchListener != null) {
			mapTouchListener.onTouch(event);
		}
	}

	private void postLoaded() {
		final OnMapLoadedCallback callback = mapLoadedCallback;
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onMapLoaded();
			}
		});
	}
}
