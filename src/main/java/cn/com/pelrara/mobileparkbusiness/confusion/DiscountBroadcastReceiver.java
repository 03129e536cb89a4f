/*
 * Handles four broadcasts for a ParkDiscountActivity: the coupon list reply, the coupon send
 * reply, the user-by-plate lookup reply and a coupon refresh notice. The list reply rebuilds the
 * discount items and the spinner from the stored list. The lookup reply picks a recipient id and
 * then calls triggerSendParkDiscount on every path. The send reply resets the plate field and
 * starts a one-shot timer that runs DiscountRefreshTask(0) ten seconds later. The refresh notice
 * raises the current count of the matching coupon, which relies on the discount items and the
 * discount list sharing one order.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppDiscount;
import cn.com.pelrara.mobileparkbusiness.bo.AppUser;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class DiscountBroadcastReceiver extends BroadcastReceiver {
	
	final ParkDiscountActivity activity;
	
	public DiscountBroadcastReceiver(ParkDiscountActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {		
		Log.i(ParkDiscountActivity.getLogTag(), "onReceive"+intent.getAction());
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST")) {		
			// The list, send and lookup replies each dismiss the dialog before they check the
			// result.
			ParkDiscountActivity.getProgressDialog(activity).dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// The stored list, the items and the spinner are replaced only when the reply's list
				// is non-empty, so an empty reply keeps the old list and its spinner rows together.
				ArrayList<AppDiscount> discounts = (ArrayList<AppDiscount>) result.getData().get("discountList");
				if (discounts != null && !discounts.isEmpty()) {
					// The list is stored before the items are rebuilt from it, so item i always
					// describes list entry i; the refresh branch depends on this.
					ParkDiscountActivity.setDiscountList(activity, discounts);
					ParkDiscountActivity.getDiscountItems(activity).clear();						
					for (AppDiscount discount : ParkDiscountActivity.getDiscountList(activity)) {
						HashMap<String, String> item = new HashMap<String, String>();						
						// Ids are stored as text so the refresh branch can compare them with
						// couponID+""; for example, id 5 is stored as "5".
						item.put("discountID", String.valueOf(discount.getDiscountID()));
						item.put("discountName", String.valueOf(discount.getDiscountName()));
						ParkDiscountActivity.getDiscountItems(activity).add(item);
					}								
					SimpleAdapter adapter = new SimpleAdapter(activity, ParkDiscountActivity.getDiscountItems(activity), R.layout.simple_spinner_item, new String[] { "discountName" }, new int[] { android.R.id.text1 });
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// A new adapter selects the first item again; a reload keeps the type chosen.
					int selected = ParkDiscountActivity.getDiscountSpinner(activity).getSelectedItemPosition();
					ParkDiscountActivity.getDiscountSpinner(activity).setAdapter(adapter);
					// Position 0 is already the default, and a position beyond the new item count
					// is dropped. For example, with 3 new items a saved position of 4 leaves the
					// first item selected.
					if (selected > 0 && selected < ParkDiscountActivity.getDiscountItems(activity).size()) {
						ParkDiscountActivity.getDiscountSpinner(activity).setSelection(selected);
					}
					ParkDiscountActivity.getDiscountSpinner(activity).setPrompt("请选择停车券");					
				}				
			} else {
				Toast.makeText(activity, "获取停车券列表失败。", Toast.LENGTH_SHORT).show();
				if (result != null) {
					Log.i(ParkDiscountActivity.getLogTag(), result.getMessage());
				}
			}
		} else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT")) {		
			ParkDiscountActivity.getProgressDialog(activity).dismiss();
			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {				
				// The field is cleared and then refilled with the configured plate province. When
				// that prefix is non-empty, the cursor is placed at offset 1, after its first
				// character.
				ParkDiscountActivity.getPlateInput(activity).setText("");
				ParkDiscountActivity.getPlateInput(activity).setText(UserConfig.getPlateProvince());
				if (!"".equalsIgnoreCase(UserConfig.getPlateProvince())) {
					ParkDiscountActivity.getPlateInput(activity).setSelection(1);
				}				
				ParkDiscountActivity.refreshLimitText(activity);				
				Toast.makeText(activity, "发放停车券成功。", Toast.LENGTH_SHORT).show();					
			} else {
				Toast.makeText(activity, "发放停车券失败。", Toast.LENGTH_SHORT).show();
				if (result != null) {
					Log.i(ParkDiscountActivity.getLogTag(), result.getMessage());
				}
			}			
			// Any pending poll is cancelled so that only one refresh timer exists. A fresh Timer
			// is then built because a cancelled java.util.Timer cannot schedule again.
			if (ParkDiscountActivity.getPollTimer(activity) != null) {
				ParkDiscountActivity.getPollTimer(activity).cancel();
				ParkDiscountActivity.setPollTimer(activity, null);
			}				
			ParkDiscountActivity.setPollTimer(activity, new Timer());
			ParkDiscountActivity.setPollTask(activity, activity.new DiscountRefreshTask(0));
			ParkDiscountActivity.getPollTimer(activity).schedule(ParkDiscountActivity.getPollTask(activity), 10000);			
		} else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE")) {
			ParkDiscountActivity.getProgressDialog(activity).dismiss();
			HttpResult res = (HttpResult) intent.getSerializableExtra("result");   						
			if (res != null && res.isSuccess()) {				
				ArrayList<AppUser> list = (ArrayList<AppUser>) res.getData().get("userList");				
				// Maps user name to user id as text; duplicate names keep the last id, while
				// userNames keeps every entry.
				ParkDiscountActivity.setUserNameToId(activity, new HashMap<String, String>());
				ParkDiscountActivity.setUserNames(activity, new String[list.size()]);
				for (int i=0; i<list.size(); i++) {					
					AppUser u = list.get(i);
					ParkDiscountActivity.getUserNameToId(activity).put(u.getUserName(), u.getUserID() + "");
					ParkDiscountActivity.getUserNames(activity)[i] = u.getUserName();
				}							
				// The map size counts distinct names, so users ("li", 3) and ("li", 8) give size
				// 1, and id "8" is sent.
				if (ParkDiscountActivity.getUserNameToId(activity).size() > 0) {
					// Exactly one match sends to that user; several matches send to the plate alone, as "0".
					if (ParkDiscountActivity.getUserNameToId(activity).size() == 1) {
						ParkDiscountActivity.setToAppUserId(activity, ParkDiscountActivity.getUserNameToId(activity).get(ParkDiscountActivity.getUserNames(activity)[0]));
						ParkDiscountActivity.triggerSendParkDiscount(activity);
					} else {
						ParkDiscountActivity.setToAppUserId(activity, "0");
						ParkDiscountActivity.triggerSendParkDiscount(activity);
					}
				} else {					
					ParkDiscountActivity.setToAppUserId(activity, "0");
					ParkDiscountActivity.triggerSendParkDiscount(activity);
				}
			} else {				
				ParkDiscountActivity.setToAppUserId(activity, "0");
				ParkDiscountActivity.triggerSendParkDiscount(activity);
			}			
		} else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH")) {
			Bundle bundle = intent.getExtras();
			// getInt returns 0 when couponID is absent, and 0 then matches only an item whose id
			// is "0".
			int couponID = bundle.getInt("couponID");
			String couponName = bundle.getString("couponName");	
			for (int i=0; i<ParkDiscountActivity.getDiscountItems(activity).size(); i++) {
				Map<String, String> item = ParkDiscountActivity.getDiscountItems(activity).get(i);
				// The first matching item wins, and the list entry at the same index gets its
				// count raised by one.
				if ((couponID+"").equals(item.get("discountID"))) {					
					int currentCount = ParkDiscountActivity.getDiscountList(activity).get(i).getCurrentCount();					
					ParkDiscountActivity.getDiscountList(activity).get(i).setCurrentCount(currentCount+1);
					// SimpleAdapter returns the position as the item id, so this checks whether
					// the raised coupon is the one selected, and refreshes the label only then.
					if (i == ParkDiscountActivity.getDiscountSpinner(activity).getSelectedItemId()) {
						ParkDiscountActivity.refreshLimitLabel(activity);
					}
					break;
				}
			}
		}		
	}
	
}
