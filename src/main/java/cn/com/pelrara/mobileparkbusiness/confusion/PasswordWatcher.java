/*
 * Keeps the login screen's clear-password icon in step with the password field, reading both
 * through LoginActivity's static accessors on every text change.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

//验证码输入监听：有内容时显示清除图标
public class PasswordWatcher implements TextWatcher {

	final LoginActivity activity;

	public PasswordWatcher(final LoginActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The clear icon is shown while the field has text and hidden when it is empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the password field itself rather than the s argument.
		if (LoginActivity.getPasswordEditText(activity).getText().length() > 0) {
			LoginActivity.getClearPasswordView(activity).setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the icon takes no space while hidden.
			LoginActivity.getClearPasswordView(activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
