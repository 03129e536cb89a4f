/*
 * Adapts a list of Park objects into rows showing each park's name, free-space count, address and
 * distance from a position set through the latitude and longitude setters. Free spaces are shown
 * only when bit 1 of the park's app state is 1, coloured by range. The distance is computed by the
 * static spherical-cosine helper and formatted in metres or kilometres.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.AppStateFlags;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearParkAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this list, possibly with null, which isParkListEmpty treats as
	 * empty.
	 */
	private List<Park> parks = new ArrayList<Park>();
	private int[] colors;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Both coordinates stay 0.0 until the setters are called, and distances are measured from that
	 * point until then.
	 */
	private double longitude;
	private double latitude;

	private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
	private static DecimalFormat integerFormat = new DecimalFormat("0");

	public NearParkAdapter(Context context, List<Park> parks) {
		this.context = context;
		this.parks = parks;

		// Index 0 red marks 1–10 spaces, 1 yellow marks 11–30, 2 green marks more than 30, and 3
		// gray marks 0 or fewer.
		colors = new int[] { Color.RED, Color.YELLOW, Color.GREEN, Color.GRAY };
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	private boolean isParkListEmpty() {
		return null == parks || parks.isEmpty();
	}

	@Override
	public int getCount() {
		return isParkListEmpty() ? 0 : parks.size();
	}

	@Override
	public Object getItem(int position) {
		return isParkListEmpty() ? null : parks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// With no parks the row is null; getCount then reports 0, so rows are not normally
		// requested.
		if (isParkListEmpty()) {
			v = null;
		} else {
			Park p = parks.get(position);
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			// A recycled convertView is reused, and only a missing one is inflated.
			if (v == null) {
				v = inflater.inflate(R.layout.near_park_item, null);
			}
			TextView tv_parkname = (TextView) v
					.findViewById(R.id.tv_park_name);
			TextView tv_carnum = (TextView) v.findViewById(R.id.tv_plate_num);
			TextView tv_distance = (TextView) v
					.findViewById(R.id.tv_plate_distance);
			TextView tv_address = (TextView) v
					.findViewById(R.id.tv_plate_address);
			tv_parkname.setText(p.getParkName());
			if (1 == AppStateFlags.getBit(p.getAppState(), 1)) {
				// For example, 60 shows "50+" in green, 45 shows "45" in green, 20 shows yellow, 5
				// shows red, and 0 or a negative count shows "0" in gray.
				if (p.getSpaceCount() > 50) {
					tv_carnum.setText("50+");
					tv_carnum.setTextColor(colors[2]);
				} else if (p.getSpaceCount() > 30) {
					tv_carnum.setText(p.getSpaceCount() + "");
					tv_carnum.setTextColor(colors[2]);
				} else if (p.getSpaceCount() > 10) {
					tv_carnum.setText(p.getSpaceCount() + "");
					tv_carnum.setTextColor(colors[1]);
				} else if (p.getSpaceCount() > 0) {
					tv_carnum.setText(p.getSpaceCount() + "");
					tv_carnum.setTextColor(colors[0]);
				} else {
					tv_carnum.setText("0");
					tv_carnum.setTextColor(colors[3]);
				}
			} else {
				tv_carnum.setText("未知");
			}

			tv_address.setText(p.getAddress());

			// The formula below takes each point latitude first: the park as (Y, X), then the
			// current position as (latitude, longitude).
			double distance = getDistanceFromXtoY(p.getCoordinateY(),
					p.getCoordinateX(), latitude, longitude);
			String distanceStr = "";

			// For example, 1534.2 m shows "1.5km" and 987.6 m rounds to "988m"; exactly 1000 still
			// falls to the metre branch.
			if (distance > 1000) {
				distanceStr = oneDecimalFormat.format(distance / 1000)
						.toString() + "km";
			} else {
				distanceStr = integerFormat.format(Math.round(distance))
						.toString() + "m";
			}
			tv_distance.setText(distanceStr);
			v.setTag(p);
		}
		return v;
	}

	// 用球面余弦公式计算两点间距离（米）
	public static double getDistanceFromXtoY(double lat, double lon,
			double otherLatitude, double otherLongitude) {
		// Every coordinate is divided by the same constant before the trigonometric calls, which
		// take radians.
		double radLat = lat / 57.2940041824623;
		double radLon = lon / 57.2940041824623;
		double radOtherLatitude = otherLatitude / 57.2940041824623;
		double radOtherLongitude = otherLongitude / 57.2940041824623;
		// This product plus the sine term below equals cos(lat1)·cos(lat2)·cos(lon1 − lon2);
		// adding sin(lat1)·sin(lat2) gives the cosine of the central angle.
		double cosProduct = Math.cos(radLat) * Math.cos(radLon)
				* Math.cos(radOtherLatitude) * Math.cos(radOtherLongitude);
		double cosLat = Math.cos(radLat);
		double sinCosProduct = Math.sin(radLon) * cosLat
				* Math.cos(radOtherLatitude);
		// acos turns that cosine into the central angle, and the constant factor scales it to the
		// distance.
		return Math.acos(Math.sin(radOtherLongitude) * sinCosProduct
				+ cosProduct + Math.sin(radLat) * Math.sin(radOtherLatitude))
				* 6.366E06;
	}

}
