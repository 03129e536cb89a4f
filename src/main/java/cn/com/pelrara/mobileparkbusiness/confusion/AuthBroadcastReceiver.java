/*
 * Handles three broadcast replies for an IdentityAuthActivity, each carrying an HttpResult in the
 * "result" extra, and updates that activity's views and fields through its static accessors. The
 * park-user-id reply calls sendAuthApplyFor on both outcomes, using 0 when the lookup failed. The
 * identify-request reply then switches the page to the success or failure layout and sets the
 * activity result. The parking-space auth reply applies the first auth type it receives.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity;
import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;

import java.util.List;

public class AuthBroadcastReceiver extends BroadcastReceiver {
	
	final IdentityAuthActivity activity;
	
	public AuthBroadcastReceiver(IdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {		
		Log.i(IdentityAuthActivity.getTag(), "onReceive" + intent.getAction());		
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST")) {			
			// The dialog is dismissed before the result is checked, so it closes on success, on
			// failure and when no result came.
			IdentityAuthActivity.getProgressDialog(activity).dismiss();
			final HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			final Intent intentAuth = new Intent(activity, ChooseParkActivity.class);			
			if (result != null && result.isSuccess()) {
				IdentityAuthActivity.getAuthInfoScroll(activity).setVisibility(View.GONE);			  	
			  	IdentityAuthActivity.getAuthSuccessLayout(activity).setVisibility(View.VISIBLE);
			  	IdentityAuthActivity.getAuthFailLayout(activity).setVisibility(View.GONE);
			  	activity.setResult(Activity.RESULT_OK, intentAuth);
			} else if (result != null && !result.isSuccess()) {
				activity.setResult(Activity.RESULT_CANCELED, intentAuth);
			  	IdentityAuthActivity.getAuthInfoScroll(activity).setVisibility(View.GONE);
			  	IdentityAuthActivity.getAuthSuccessLayout(activity).setVisibility(View.GONE);
			  	IdentityAuthActivity.getAuthFailLayout(activity).setVisibility(View.VISIBLE);			  
			} else {
				// With no result extra, only the cancel code is set and the visible layouts stay
				// as they were.
				activity.setResult(Activity.RESULT_CANCELED, intentAuth);
			}		
		} else if (intent.getAction().equals("cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID")) {
			final HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// parkuserid goes through String.valueOf before parsing, so a boxed number or its
				// decimal text both work; any other text throws NumberFormatException.
				IdentityAuthActivity.setParkUserId(activity, Integer.parseInt(String.valueOf(result.getData().get("parkuserid"))));
				IdentityAuthActivity.sendAuthApplyFor(activity); 
			} else {
				IdentityAuthActivity.setParkUserId(activity, 0);  
				IdentityAuthActivity.sendAuthApplyFor(activity);
			}			
		} else if (intent.getAction().equals("cn.com.pelrara.mobilepark.BROADCAST_ASK_PARKSPACE_AUTH")) {
			final HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// Only the first entry of parkSpaceAuthList is used; an empty or absent list
				// leaves the page unchanged.
				final List<AppParkAuthType> authList =  (List<AppParkAuthType>)result.getData().get("parkSpaceAuthList"); 
				if (authList != null && authList.size() > 0) {
					IdentityAuthActivity.setAuthType(activity, authList.get(0));
					IdentityAuthActivity.setAuthTypeId(activity, IdentityAuthActivity.getAuthType(activity).getAuthTypeID());
					// A getNoNeedPlate() of 0 shows the bind-plates section and requests the bound
					// plates; any other value hides the section and requests nothing.
					if (IdentityAuthActivity.getAuthType(activity).getNoNeedPlate()==0) {
						IdentityAuthActivity.getBindPlatesLayout(activity).setVisibility(View.VISIBLE);						
						IdentityAuthActivity.requestBindPlatesFor(activity);
					} else {
						IdentityAuthActivity.getBindPlatesLayout(activity).setVisibility(View.GONE);
					}					
					IdentityAuthActivity.fillAuthInfo(activity, IdentityAuthActivity.getAuthType(activity));
				}
			} else {
				// The toast appends the server message, or nothing when no result came.
				IdentityAuthActivity.getAuthInfoLayout(activity).removeAllViews();
				Toast.makeText(activity, "获取车位身份认证信息失败:"+(result != null ? result.getMessage() : ""), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
