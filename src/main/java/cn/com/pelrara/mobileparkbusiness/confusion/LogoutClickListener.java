/*
 * Logs the user out when the confirmation button is pressed. The local login flag is cleared and
 * push is disabled first. Then a request is queued to NetAccessService, the login screen is
 * started and the current activity finishes.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.person.PersonlCenterFragment;

public class LogoutClickListener implements DialogInterface.OnClickListener {

	final PersonlCenterFragment fragment;
	
	public LogoutClickListener(final PersonlCenterFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Cleared first, so screens that read this flag treat the user as logged out whatever
		// happens to the network request.
		UserConfig.setLogin(false);

		PelraraApplication.disablePush(PersonlCenterFragment.activityOf(fragment));

		Intent netAccessIntent = new Intent(PersonlCenterFragment.activityOf(fragment), NetAccessService.class);
		// These extras describe a GET to the server's /public/login path, whose reply is broadcast
		// under the logout action.
		netAccessIntent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		netAccessIntent.putExtra("method", "get");
		netAccessIntent.putExtra("url", ServerConfig.getServerUrl() + "/public/login");
		netAccessIntent.putExtra("broadcastCode",
				"cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT");

		// getUser() must be non-null here; the credentials are read from UserConfig after the
		// login flag was cleared.
		netAccessIntent.putExtra("username", UserConfig.getUser().getTelNo());
		netAccessIntent.putExtra("pwd",  UserConfig.getUserPassword());
		netAccessIntent.putExtra("loginType", "0");
		netAccessIntent.putExtra("appType", "1");
		// The service is started before the activity finishes, so the request does not depend on
		// this screen staying alive.
		PersonlCenterFragment.activityOf(fragment).startService(netAccessIntent);

		Intent intent = new Intent(PersonlCenterFragment.activityOf(fragment), LoginActivity.class);
		fragment.startActivity(intent);
		PersonlCenterFragment.activityOf(fragment).finish();
	}

}
