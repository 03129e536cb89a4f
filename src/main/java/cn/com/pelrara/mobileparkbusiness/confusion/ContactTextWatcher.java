/*
 * Counts the feedback contact field and caps it at 50 characters, reusing ContentTextWatcher with
 * the contact counter label.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;

//联系方式输入监听：显示已输入字数
public class ContactTextWatcher extends ContentTextWatcher {

	public ContactTextWatcher(final FeedbackActivity activity) {
		super(FeedbackActivity.getContactCountView(activity), 50);
	}
}
