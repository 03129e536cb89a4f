package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;

//联系方式输入监听：显示已输入字数
public class ContactTextWatcher implements TextWatcher {

	static final int MAX_LENGTH = 50;

	final FeedbackActivity activity;

	public ContactTextWatcher(final FeedbackActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Text past the limit is cut off (which calls this again), then the label shows "n/limit".
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > MAX_LENGTH) {
			s.delete(MAX_LENGTH, s.length());
			return;
		}
		FeedbackActivity.getContactCountView(activity).setText(s.length() + "/" + MAX_LENGTH);
	}
}
