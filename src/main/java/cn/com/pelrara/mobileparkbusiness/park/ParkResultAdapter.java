/*
 * Lists Park items as rows with the park name, its address and a thumbnail. A row whose full image
 * name is null or empty shows the default drawable. Any other row has ImageLoader display the
 * image, passing the default drawable, a server URL built from the image name and a path under the
 * app data directory.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.ImageLoader;

import java.util.List;

public class ParkResultAdapter extends BaseAdapter {
	private static final String TAG = ParkResultAdapter.class.getSimpleName();
	private List<Park> parks;
	private Context context;
	private LayoutInflater inflater;

	public ParkResultAdapter(Context context, List<Park> parks) {
		this.context = context;
		this.parks = parks;
	}

	private boolean isParkListEmpty() {
		// A null list counts as empty, so getCount gives 0 and getItem gives null.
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
		// Returns no view when the list is empty.
		if (isParkListEmpty()) {
			v = null;
		} else {
			Park p = parks.get(position);
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			// Only a missing convertView is inflated; recycled rows have every field overwritten
			// below.
			if (v == null) {
				v = inflater.inflate(R.layout.name_value_item, null);
			}
			TextView tv_parkname = (TextView) v.findViewById(R.id.name);
			TextView tv_address = (TextView) v.findViewById(R.id.value);
			ImageView image = (ImageView) v
					.findViewById(R.id.park_favorite_item_image);
			tv_parkname.setText(p.getParkName());
			tv_address.setText(p.getAddress());
			// Both null and "" fall back to the bundled default image instead of calling
			// ImageLoader.
			if (p.getFullImage() == null || "".equals(p.getFullImage())) {
				image.setImageResource(R.drawable.park_img_default);
			} else {
				ImageLoader.getInstance().display(
						image,
						R.drawable.park_img_default,
						PelraraApplication.getServerUrl(p.getFullImage()),
						PelraraApplication.getAppDataDir() + p.getFullImage());
			}
			// Center-crop is set on every bind, so recycled rows keep it too.
			image.setScaleType(ScaleType.CENTER_CROP);
			v.setTag(p);
		}
		return v;
	}

}
