/*
 * Handles two broadcast replies for an IdentityAuthActivity_BAK, each with an HttpResult in the
 * "result" extra. The park-user-id reply stores the id, or 0 on failure, and calls sendAuthApply
 * on both outcomes. The identify-request reply shows a toast for the outcome and then calls
 * goBack.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity_BAK;

public class IdentifyAuthReceiver extends BroadcastReceiver {
	
	final IdentityAuthActivity_BAK activity;
	
	public IdentifyAuthReceiver(IdentityAuthActivity_BAK activity) {
		this.activity = activity;		
	}

	@Override
	public void onReceive(Context context, Intent intent) {		
		Log.i(IdentityAuthActivity_BAK.getTag(), "onReceive" + intent.getAction());		
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST")) {			
			IdentityAuthActivity_BAK.getProgressDialog(activity).dismiss();
			final HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				Toast.makeText(activity, "身份认证申请已发出，请等候批复!", Toast.LENGTH_SHORT).show();
			} else {
				// On failure the server message is shown; with no result the toast text is empty.
				Toast.makeText(activity, result != null ? result.getMessage() : "", Toast.LENGTH_SHORT).show();
			}	
			// goBack runs on success and on failure alike, after the toast.
			activity.goBack();
		} else if (intent.getAction().equals("cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID")) {
			final HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {
				// parkuserid is parsed from its text form, so any non-integer value throws
				// NumberFormatException.
				IdentityAuthActivity_BAK.setParkUserID(activity, Integer.parseInt(String.valueOf(result.getData().get("parkuserid"))));
				IdentityAuthActivity_BAK.sendAuthApply(activity); 
			} else {
				IdentityAuthActivity_BAK.setParkUserID(activity, 0);  
				IdentityAuthActivity_BAK.sendAuthApply(activity);
			}			
		} 		
	}
	
}
