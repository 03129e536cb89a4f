/*
 * Handles the push-registration result. The registration id is logged, stored through
 * UserConfig.setDeviceToken, and then passed with the application context to
 * PelraraApplication.reportDeviceDetails.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;

import com.umeng.message.IUmengRegisterCallback;

/**
 * 
 * IUmengRegisterCallback回调接口
 * [注册结果的回调接口]
 */
public class PushRegisterCallback implements IUmengRegisterCallback {
	
	final PelraraApplication application;
	public PushRegisterCallback(PelraraApplication application) {
		this.application = application;
	}
	
	@Override
	public void onRegistered(String registrationId) {
		Log.e(PelraraApplication.getTag(), "registrationId:" + registrationId);
		UserConfig.setDeviceToken(registrationId);
		PelraraApplication.reportDeviceDetails(PelraraApplication.getInstance().getApplicationContext(), registrationId);
	}
}
