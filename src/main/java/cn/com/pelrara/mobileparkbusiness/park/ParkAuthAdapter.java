/*
 * Lists AppAuthState entries as rows with each state's display name and a status text and colour
 * chosen from its numeric state ID. Recycled row views are reused and filled again on each bind.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppAuthState;

import java.util.List;

public class ParkAuthAdapter extends BaseAdapter {
	private static final String TAG = ParkAuthAdapter.class.getSimpleName();
	private List<AppAuthState> states;
	private Context context;
	private LayoutInflater inflater;

	public ParkAuthAdapter(Context context, List<AppAuthState> states) {
		this.context = context;
		this.states = states;
	}

	private boolean isStateListEmpty() {
		// A null list counts as empty, so getCount gives 0 and getItem gives null.
		return null == states || states.isEmpty();
	}

	@Override
	public int getCount() {
		return isStateListEmpty() ? 0 : states.size();
	}

	@Override
	public Object getItem(int position) {
		return isStateListEmpty() ? null : states.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Returns no view when the list is empty.
		if (isStateListEmpty()) {
			v = null;
		} else {
			AppAuthState p = states.get(position);
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			if (v == null) {
				v = inflater.inflate(R.layout.park_certify_item, null);
			}
			ImageView img = (ImageView) v.findViewById(R.id.img_icon_certify);
			TextView tv_stateName = (TextView) v
					.findViewById(R.id.tv_certify_name);
			TextView tv_state = (TextView) v
					.findViewById(R.id.tv_certify_status);
			tv_stateName.setText(p.getDisplay());
			// The state ID is held as a string and parsed here, so a non-numeric value throws
			// NumberFormatException. IDs -1, 1, 2 and 3 map to apply (blue), under review (grey),
			// passed (green) and rejected, apply again (red). Any other number leaves the status
			// text and colour untouched.
			switch (Integer.parseInt(p.getStateID())) {
			case -1:
				tv_state.setText("申请认证");
				tv_state.setTextColor(Color.rgb(0, 146, 255));
				break;
			case 1:
				tv_state.setText("正在审批");
				tv_state.setTextColor(Color.rgb(102, 102, 102));
				break;
			case 2:
				tv_state.setText("已通过");
				tv_state.setTextColor(Color.rgb(0, 245, 0));
				break;
			case 3:
				tv_state.setText("未通过，再次申请");
				tv_state.setTextColor(Color.rgb(245, 0, 0));
				break;
			default:
				break;
			}
			// The state object is stored as the row tag so click handlers can read it back from
			// the view.
			v.setTag(p);
		}
		return v;
	}

}
