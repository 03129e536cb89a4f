/*
 * Drives the park-search screen from the search field. Non-empty text shows the clear button and
 * the park list and hides the submit button and the hint, then starts a name search for the text.
 * Empty text hides the clear button and the list and shows the hint again. When the activity's
 * park-selected flag is set, the next non-empty change clears the flag instead of searching.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;

//监听搜索停车场的输入
public class ChooseParkSearchWatcher implements TextWatcher {
        
	final ChooseParkActivity activity;
	
	int count;

	public ChooseParkSearchWatcher(final ChooseParkActivity activity) {
		super();
		this.activity = activity;
		count = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null && s.length() > 0) {
			ChooseParkActivity.getClearButton(activity).setVisibility(
					Button.VISIBLE);
			ChooseParkActivity.getSubmitButton(activity)
					.setVisibility(Button.GONE);
			if (s.length() >= 1) {
				ChooseParkActivity.getHintText(activity).setVisibility(
						TextView.GONE);
				ChooseParkActivity.getParkListView(activity).setVisibility(
						ListView.VISIBLE);
				String input = s.toString();
				if (ChooseParkActivity.isParkSelected(activity)) {
					ChooseParkActivity.setParkSelected(activity, false);
					return;
				}
				// A search is sent on every change, so typing three characters sends three
				// searches.
				ChooseParkActivity.searchParks(activity, input);
			} else {
				ChooseParkActivity.getHintText(activity).setVisibility(
						TextView.VISIBLE);
				ChooseParkActivity.getParkListView(activity).setVisibility(
						ListView.GONE);
			}
		} else {
			// The submit button's visibility is left unchanged when the field is emptied.
			ChooseParkActivity.getClearButton(activity).setVisibility(
					Button.GONE);
			ChooseParkActivity.getHintText(activity).setVisibility(
					TextView.VISIBLE);
			ChooseParkActivity.getParkListView(activity).setVisibility(
					ListView.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		 // Logs the whole field text after each change.
		 Log.i("mylog", s.toString());

	}
}
