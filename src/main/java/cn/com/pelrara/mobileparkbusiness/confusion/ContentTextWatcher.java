package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;

//意见内容输入监听：显示已输入字数
public class ContentTextWatcher implements TextWatcher {

	private final TextView countView;
	private final int maxLength;

	public ContentTextWatcher(final FeedbackActivity activity) {
		this(FeedbackActivity.getContentCountView(activity), 200);
	}

	/**
	 * For a field whose typed length shows in countView, up to maxLength characters.
	 */
	ContentTextWatcher(TextView countView, int maxLength) {
		super();
		this.countView = countView;
		this.maxLength = maxLength;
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
		if (s.length() > maxLength) {
			s.delete(maxLength, s.length());
			// The nested call made by delete has already set the label with the trimmed length.
			// For example, 230 pasted characters become 200 and the label shows "200/200".
			return;
		}
		// For example, 37 characters typed into the content field show "37/200".
		countView.setText(s.length() + "/" + maxLength);
	}
}
