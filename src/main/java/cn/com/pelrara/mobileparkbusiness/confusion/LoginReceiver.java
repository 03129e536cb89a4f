/*
 * Handles login-related broadcasts for a login screen. On a successful normal or third-party login
 * it records the session in UserConfig, announces success and replaces the task with the main
 * screen; on failure it shows a toast. A Weixin login broadcast is forwarded to the screen as a
 * third-party login request, and the SMS-code broadcast only closes the SMS dialog. The receiver
 * reaches the screen's dialogs, check boxes and password through LoginActivity's static accessors.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.UserBO;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

public class LoginReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    public LoginReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(LoginActivity.getTag(), "onReceive" + intent.getAction());
        // The normal and the third-party login results both arrive here and differ only in the
        // third-login flag set below.
        if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN")
                || intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_THIRD_LOGIN")) {
            // The dialog is hidden before the result is checked, so it closes on failure as well
            // as on success.
            LoginActivity.getLoginDialog(activity).hide();
            // The result is null if the sender attached none, and that counts as a failure.
            HttpResult result = (HttpResult) intent.getSerializableExtra("result");
            if (result == null || !result.isSuccess()) {
                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
            } else {
                if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_THIRD_LOGIN")) {
                    UserConfig.setThirdLogin(true);
                } else {
                    UserConfig.setThirdLogin(false);
                }
                UserConfig.setLogin(true);
                // The password must be saved before the success broadcast below, since the logout
                // listener later sends it back to the server.
                // A null password means this screen sent no login (MainActivity's auto-login did),
                // so the stored one stays.
                if (LoginActivity.getEncryptedPassword(activity) != null)
                    UserConfig.setUserPassword(LoginActivity.getEncryptedPassword(activity));
                // The server reply's data map may lack "appUser"; then the user ID and user stored
                // earlier stay in place.
                UserBO user = (UserBO) result.getData().get("appUser");

                if (user != null) {
                    UserConfig.setUserId(user.getUserID());
                    UserConfig.setUser(user);
                }
                // The auto-login and remember-password choices are read from the screen's check
                // boxes at the moment the result arrives.
                UserConfig.setAutoLogin(LoginActivity.getAutoLoginCheckBox(activity).isChecked());
                UserConfig.setRememberPassword(LoginActivity.getRememberPasswordCheckBox(activity).isChecked());

                activity.sendBroadcast(new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN_SUCCESS"));
                Intent in = new Intent(activity, MainActivity.class);
                // A main screen left behind this one (the one that opened it) is replaced, so only
                // one main screen receives the app's broadcasts.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(in);
                activity.finish();
            }
        } else if (intent.getAction().equals("cn.com.pelrara.mobilebusiness.BROADCAST_WEIXIN_LOGIN")) {
            String accessToken = intent.getStringExtra("access_token");
            String openId = intent.getStringExtra("openid");
            // Hands the Weixin access token and open ID to the screen to start a third-party
            // login.
            LoginActivity.forwardThirdPartyLogin(activity, 1, accessToken, openId, 1);
        } else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SMSCODE")) {
            LoginActivity.getSmsDialog(activity).hide();

        }
    }
}
