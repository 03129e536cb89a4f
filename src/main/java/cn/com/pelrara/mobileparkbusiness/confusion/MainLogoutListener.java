/*
 * Logs out when the dialog button it is attached to is pressed, whichever button that is. It
 * clears the login flag, disables push and asks NetAccessService to send a GET to the login
 * endpoint with the stored phone number and password, and the reply is broadcast as the logout
 * action.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

public class MainLogoutListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public MainLogoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserConfig.setLogin(false);
        PelraraApplication.disablePush(activity);
        Intent in = new Intent(activity.getApplicationContext(), NetAccessService.class);
        in.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        in.putExtra("method", "get");
        in.putExtra("url", ServerConfig.getServerUrl() + "/public/login");
        in.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT");
        // UserConfig.getUser() must be non-null here, which requires an earlier login that
        // returned a user.
        in.putExtra("username", UserConfig.getUser().getTelNo());
        in.putExtra("pwd", UserConfig.getUserPassword());
        in.putExtra("loginType", "0");
        activity.startService(in);
    }
}
