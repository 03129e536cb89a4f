/*
 * Second step of Sina login. On status 200 with a non-null map, it forwards the fetched uid and
 * access token to LoginActivity.forwardThirdPartyLogin, using the activity held by the
 * SinaAuthListener. Any other status is only logged, so the user sees no message.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

 class SinaUserInfoListener implements SocializeListeners.UMDataListener {        
  		  
 	final SinaAuthListener authListener;
     SinaUserInfoListener(SinaAuthListener listener) {
		this.authListener = listener;
	}

	@Override
  	public void onComplete(int status, Map<String, Object> info) {             
  	    // 200: platform info fetched successfully
  	    if(status == 200 && info != null) {                 
  	    	String uid = info.get("uid").toString();
	    	String accessToken = info.get("access_token").toString();
	    	
		    // The uid takes the position where the QQ and WeChat listeners pass an openid, and 3
		    // is the first int this path sends.
		    LoginActivity.forwardThirdPartyLogin(authListener.activity, 3, accessToken, uid, 1);    
  	    }
 		else { 
 			Log.d("TestData","发生错误："+status);	 
 	    }
 	}
 
     
	@Override
	public void onStart() {
			
	}      
 }
