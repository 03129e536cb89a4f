/*
 * Dispatches app broadcasts for the main screen. Two actions are handled here and stop; a few
 * others update login and push state or send the user to the login screen. Every other action,
 * including unrecognised ones, is then handed to each fragment the main screen holds, so fragments
 * see login success, device updates and both forced logouts after the state changes made here.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

import java.util.List;

public class MainActivityReceiver extends BroadcastReceiver {

    final MainActivity activity;

    public MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MainActivity.getLogTag(), "onReceive" + intent.getAction());
        // Toast requests and the switch to page 0 return early, so fragments never receive these
        // two actions.
        if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_TOAST_MSG".equals(intent.getAction())) {
            Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_GOTOAUTH".equals(intent.getAction())) {
            activity.switchPage(0);
            return;
        }
        // Login success sets the login flag again and enables push before the fragments are told.
        if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN_SUCCESS".equals(intent.getAction())) {
            UserConfig.setLogin(true);
            PelraraApplication.enablePush(activity);
        } else if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_DEVICE".equals(intent.getAction())) {
            // only passed on to the fragments below
        } else if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT_FOR_BUSINESS".equals(intent.getAction())) {
            // Being logged in elsewhere disables push and opens the login screen, but unlike the
            // password-change branch it leaves the login flag as it is.
            PelraraApplication.disablePush(activity);
            Intent in = new Intent(context, LoginActivity.class);
            // CLEAR_TOP removes activities above an existing login screen in the task; NEW_TASK is
            // needed because the start goes through the receiver's context.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            Toast.makeText(context, "用户在其它地方登录，您被迫下线", Toast.LENGTH_LONG).show();
        } else if ("cn.com.pelrara.mobilepark.BROADCAST_LOGOUT_FOR_PASSWORD_CHANGE".equals(intent.getAction())) {
            PelraraApplication.disablePush(activity);
            UserConfig.setLogin(false);
            Intent in = new Intent(context, LoginActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            Toast.makeText(context, "用户密码已修改,请重新登录", Toast.LENGTH_LONG).show();
        }
        // Runs for every action that did not return above, after that branch's own work.
        List<BaseFragment> fragments = MainActivity.getFragments(activity);
        for (BaseFragment fragment : fragments) {
            fragment.handleFragment(intent);
        }
    }

}
