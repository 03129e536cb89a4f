package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK: receives the device token once the device is registered.
 */
public interface IUmengRegisterCallback {

	void onRegistered(String registrationId);
}
