/*
 * Handles the three reply broadcasts of the park-choosing screen and writes each result into that
 * activity's state through its static accessors. A park-name search reply refills the park list. A
 * reply listing the park's authentication types that is not empty replaces the activity's type
 * list and calls triggerUserAuthRequest. The user-authorisation reply then collects the user's
 * merchant entries for the selected park and calls triggerAuthCheck. Each branch dismisses the
 * progress dialog before it reads the HttpResult extra, so the dialog also closes when the result
 * is missing.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseParkReceiver extends BroadcastReceiver {
	
	final ChooseParkActivity activity;
	
	public ChooseParkReceiver(final ChooseParkActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		Log.i(ChooseParkActivity.getLogTag(), "onReceive" + intent.getAction());

		// An action that matches none of the three branches is ignored, and getAction() must be
		// non-null because equals is called on it.
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_ALL_PARKS")) {
			ChooseParkActivity.getProgressDialog(activity).dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess() && result.getData() != null) {

				// A successful reply without a "list" key only shows a toast, and the previous
				// results stay on screen.
				if (result.getData().containsKey("list")) {
					@SuppressWarnings("unchecked")
					List list = (List) result.getData().get("list");
					// The old results are cleared even when the new list is null or empty, so a
					// search with no hits leaves an empty list.
					ChooseParkActivity.getParks(activity).clear();
					if (list != null && list.size() > 0) {
						ChooseParkActivity.getParkListView(activity).setVisibility(ListView.VISIBLE);
						ChooseParkActivity.getParks(activity).addAll(list);
					}
					// The adapter is notified on both paths, so the ListView redraws from the
					// cleared or refilled collection.
					ChooseParkActivity.getParkListAdapter(activity).notifyDataSetChanged();
				} else {
					Toast.makeText(activity, "抱歉,未查到包含该名称的停车场", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "查询数据异常", Toast.LENGTH_SHORT).show();
			}
		} else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST")) {
			ChooseParkActivity.getProgressDialog(activity).dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			// The lookup key must match the reply's map key exactly as written; any other spelling
			// sends every reply to the failure toast.
			if (result != null && result.isSuccess() && result.getData() != null && result.getData().get("parkAuthTpyeList") != null) {
				// Both collections are emptied before the new list is checked, so an empty reply
				// leaves them empty.
				ChooseParkActivity.getAuthTypes(activity).clear();
				ChooseParkActivity.getStringAdapter(activity).clear();

				@SuppressWarnings("unchecked")
				List list = (List) result.getData().get(
						"parkAuthTpyeList");
				if (list == null || list.isEmpty()) {
					Toast.makeText(activity, "此车场不包含商户身份", Toast.LENGTH_SHORT).show();
				} else {
					if (!list.isEmpty()) {
						// The activity list is replaced by this list.
						ChooseParkActivity.setAuthTypes(activity, (ArrayList) list);
						// Starts the next step only after the new types have replaced the old
						// list.
						ChooseParkActivity.triggerUserAuthRequest(activity);
					}
				}
			} else {
				Toast.makeText(activity, "获取车场可认证身份失败!", Toast.LENGTH_SHORT).show();
			}
		} else if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH")) {
			ChooseParkActivity.getProgressDialog(activity).dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			// This branch only appends to the user-auth list; it never clears it.
			if (result != null && result.isSuccess() && result.getData() != null && result.getData().get("userOwnerList") != null) {
				@SuppressWarnings("unchecked")
				ArrayList<AppUserAuth> list = (ArrayList<AppUserAuth>) result
						.getData().get("userOwnerList");
				// With no entries or no selected park nothing is added, but triggerAuthCheck below
				// still runs.
				if (list != null && list.size() > 0 && ChooseParkActivity.getSelectedPark(activity) != null) {
					for (int i = 0; i < list.size(); i++) {
						// 判断本条信息所属停车场是否与用户选择的停车场一致
						if (list.get(i).getParkID() != ChooseParkActivity.getSelectedPark(activity).getParkID()) {
							continue;
						}
						AppUserAuth userAuth = list.get(i);
						// Only entries whose type name equals the merchant label are kept. For
						// example, entries for the selected park typed merchant, other and
						// merchant add two. getAuthTypeName() must be non-null.
						if (!userAuth.getAuthTypeName().equals("商户")) {
							continue;
						}
						ChooseParkActivity.getUserAuths(activity).add(userAuth);
					}
				}
				// Runs after every successful reply, even when no entry matched.
				ChooseParkActivity.triggerAuthCheck(activity);
			} else {
				Toast.makeText(activity, "获取用户认证信息失败!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
