/*
 * Handles the first step of Sina login. When authorization returns a non-empty uid, it asks the
 * activity's share service for the platform's user info and hands over a SinaUserInfoListener
 * built on itself, which finishes the login; otherwise it shows an authorization-failed toast. The
 * start, error and cancel callbacks do nothing.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class SinaAuthListener implements SocializeListeners.UMAuthListener  {
	
	final LoginActivity activity;
	
    public SinaAuthListener(LoginActivity activity) {
		this.activity = activity;
	}
    
     
	
	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {    
 		if(value != null  && !TextUtils.isEmpty(value.getString("uid"))) {
 		    //获取相关授权信息 
 		    LoginActivity.getShareService(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new  SinaUserInfoListener(this));    
 		}
 		else {
          				Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();     
 		}
 	}   
       
 	@Override
  	public void onStart(SHARE_MEDIA platform) {          
    }   
        
 	/**
 	 * Errors and cancellations end silently, with no toast and no dialog change.
 	 */
 	@Override   
 	public void onError(SocializeException e, SHARE_MEDIA platform) {         
    }

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		
	}

	 
	 
 }
