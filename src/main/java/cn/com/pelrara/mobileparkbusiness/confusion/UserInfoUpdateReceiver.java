/*
 * Handles the nickname-update result for ModifyNickNameActivity. For the update-userinfo action,
 * it hides the activity's progress dialog and reads an HttpResult from the result extra. On
 * success it writes the activity's new nickname into the user held by UserConfig, toasts and
 * finishes the activity; otherwise it toasts the failure with the result's message. Other actions
 * are ignored.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.UserBO;
import cn.com.pelrara.mobileparkbusiness.login.ModifyNickNameActivity;

/**
 *  修改用户昵称(广播接受器)
 */
public class UserInfoUpdateReceiver extends BroadcastReceiver {
	final ModifyNickNameActivity activity;

	public UserInfoUpdateReceiver(ModifyNickNameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(ModifyNickNameActivity.getTag(), "onReceive" + intent.getAction());

		if (intent.getAction().equals(
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_USERINFO")) {
			ModifyNickNameActivity.getProgressDialog(activity).hide();
			HttpResult result = (HttpResult) intent
					.getSerializableExtra("result");
			if (result.isSuccess()) {
				// The new name comes from the activity, not from the result, and the user is read,
				// changed and written back through setUser so the stored user carries it.
				UserBO user = UserConfig.getUser();
				user.setUserName(ModifyNickNameActivity
						.getNewNickName(activity));
				UserConfig.setUser(user);
				// Uses the application context because the activity is finished right after.
				Toast.makeText(activity.getApplication(), "修改昵称成功！",
						Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity.getApplication(),
						"修改昵称失败！" + result.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

}
