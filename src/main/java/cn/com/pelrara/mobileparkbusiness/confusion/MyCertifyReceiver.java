/*
 * Rebuilds the my-certifications list when its reply broadcast arrives. The activity's list is
 * cleared and then filled with the merchant-type entries from "userOwnerList". The empty-state
 * layout is shown or hidden depending on whether any entries remain, and on a successful reply the
 * adapter is notified on every path.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.person.MyCertifyActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCertifyReceiver extends BroadcastReceiver {

	final MyCertifyActivity activity;
	
	public MyCertifyReceiver(final MyCertifyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH")) {
			// Clearing first means a failed or empty reply leaves no stale entries in the list.
			MyCertifyActivity.getAuthList(activity).clear();
			HttpResult result = (HttpResult) intent
					.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// A successful reply with no data shows the empty layout and returns early.
				if (result.getData() == null) {
					MyCertifyActivity.getEmptyLayout(activity).setVisibility(
							LinearLayout.VISIBLE);
					MyCertifyActivity.getAdapter(activity).notifyDataSetChanged();
					return;
				}

				@SuppressWarnings("unchecked")
				List<AppUserAuth> list = null;

				// Without this key the list stays null, and the code falls through to an empty
				// list and the empty layout.
				if (result.getData().containsKey("userOwnerList")) {
					list = (ArrayList<AppUserAuth>) result.getData().get(
							"userOwnerList");
				}
				if (list != null) {
					for (int index = 0; index < list.size(); index++) {
						// Only merchant-type entries are listed.
						if (list.get(index).getAuthTypeName().equals("商户")) {
							MyCertifyActivity.getAuthList(activity).add(list.get(index));
						}
					}
				}
				// For example, a reply with two entries, neither of them merchant, gives an empty
				// list, so the empty layout is shown.
				MyCertifyActivity.getEmptyLayout(activity).setVisibility(MyCertifyActivity.getAuthList(activity)
						.isEmpty() ? LinearLayout.VISIBLE : LinearLayout.GONE);
				MyCertifyActivity.getAdapter(activity).notifyDataSetChanged();
			} else {
				// On failure the empty layout keeps its previous visibility, even though the list
				// is now empty.
				MyCertifyActivity.getAdapter(activity).notifyDataSetChanged();
				Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
