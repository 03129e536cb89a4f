/*
 * Handles two broadcast replies for a ParkDetailInforActivity, each with an HttpResult in the
 * "result" extra. The auth-type reply shows the auth section, stores a non-empty type list and
 * calls triggerUserAuthRequest. The user-auth reply adds the user's auths for this park to the
 * activity's list and calls refreshAuthTypes.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.park.ParkDetailInforActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthStateReceiver extends BroadcastReceiver {
	
	final ParkDetailInforActivity activity;
	
	public AuthStateReceiver(ParkDetailInforActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {	
		Log.i(ParkDetailInforActivity.getTag(activity), "onReceive" + intent.getAction());		
		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST"))
	    {
			// Dismissed before any check, so the dialog closes whatever the reply holds.
			ParkDetailInforActivity.getProgressDialog(activity).dismiss();
	      HttpResult result = (HttpResult)intent.getSerializableExtra("result");
	      if ((result != null) && (result.isSuccess()) && 
	        (result.getData() != null) && (result.getData().get("parkAuthTpyeList") != null))
	      {
	        List tempTypes = (List)result.getData().get("parkAuthTpyeList");
	        if (!tempTypes.isEmpty())
	        {
	          ParkDetailInforActivity.getAuthLayout(activity).setVisibility(View.VISIBLE);	          
	          ParkDetailInforActivity.setAuthTypes(activity, (ArrayList) tempTypes);
	          ParkDetailInforActivity.triggerUserAuthRequest(activity);
	        }
	        else
	        {
	        	ParkDetailInforActivity.getAuthLayout(activity).setVisibility(View.GONE);
	        }
	      }
	      else
	      {
	    	  // A failed reply or a missing list hides the auth section, and
	    	  // triggerUserAuthRequest is not called.
	    	  ParkDetailInforActivity.getAuthLayout(activity).setVisibility(View.GONE);
	      }
	    }
		else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH"))
	    {
			ParkDetailInforActivity.getProgressDialog(activity).dismiss();
	      HttpResult result = (HttpResult)intent.getSerializableExtra("result");
	      if ((result != null) && (result.isSuccess()) && 
	        (result.getData() != null) && (result.getData().get("userOwnerList") != null))
	      {
	        ArrayList authList = (ArrayList)result.getData().get("userOwnerList");
	        if ((authList != null) && (authList.size() > 0)) {
	          for (int i = 0; i < authList.size(); i++)
	          {
	            AppUserAuth auth = (AppUserAuth)authList.get(i);
	            // Only auths for this activity's park are kept, appended to the existing list. For
	            // example, with park 12, entries for parks 12, 7 and 12 add two auths.
	            if (auth.getParkID() == ParkDetailInforActivity.getParkId(activity)) {
	            	ParkDetailInforActivity.getUserAuths(activity).add(auth);
	            }
	          }
	        }
	        // This runs whenever userOwnerList is present, even if no auth matched; a failed reply
	        // skips the refresh.
	        ParkDetailInforActivity.refreshAuthTypes(activity);
	      }
	    }
		
	}
	
}
