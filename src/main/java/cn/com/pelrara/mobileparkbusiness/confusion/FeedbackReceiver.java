/*
 * Reacts to the feedback-submission reply. On success the dialog is dismissed and a confirmation
 * toast is shown. On failure the submit button is re-enabled so the user can retry, and a toast
 * asks them to check the network.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;

public class FeedbackReceiver extends BroadcastReceiver {
	
	final FeedbackActivity activity;
	
	public FeedbackReceiver(final FeedbackActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(FeedbackActivity.getTag(), "onReceive" + intent.getAction());
		if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_FEEDBACK")) {
			// The dialog is hidden before either outcome is handled, so it never stays over the
			// failure toast.
			FeedbackActivity.getProgressDialog(activity).hide();
			HttpResult result = (HttpResult) intent
					.getSerializableExtra("result");

			if (result != null && result.isSuccess()) {
				FeedbackActivity.getProgressDialog(activity).dismiss();
				Toast.makeText(activity, "提交成功。", Toast.LENGTH_SHORT).show();
			} else {
				FeedbackActivity.getSubmitButton(activity).setEnabled(true);
				Toast.makeText(activity, "提交失败，请检查网络后重新提交。", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
