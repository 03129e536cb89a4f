/*
 * Shows a full-screen splash while a SplashWaitThread built with this activity runs, then chooses
 * the next screen. The static forward and isRunning methods let outside code call navigateNext and
 * read the running flag, which onDestroy clears. navigateNext opens the guide when the installed
 * version code differs from the stored one. Otherwise it loads the user config and opens the main
 * screen for a logged-in or auto-login user, or the login screen for anyone else. When the guide
 * returns, onActivityResult stores the current version code and opens the main screen.
 */
package cn.com.pelrara.mobileparkbusiness.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.MobileParkConstants;
import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.confusion.SplashWaitThread;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.setting.GuideActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎界面，主要显示软件运行过程中的等待情况
 * 
 */
public class WelcomeActivity extends Activity
{
	private static final String TAG = WelcomeActivity.class.getSimpleName();
	private static final int REQUEST_CODE = 1;
	/**
	 * Is true from construction until onDestroy, so outside code polling isRunning can tell
	 * whether the splash is gone.
	 */
	private boolean running = true;
	
	public static boolean isRunning(WelcomeActivity activity)
	{
		return activity.running;
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		Log.d(TAG, "[onCreate] start");
		super.onCreate(icicle);
		// set to full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);

		new SplashWaitThread(this).start();
		
		// Turns off Umeng's automatic per-activity duration tracking, which leaves page timing to
		// the onPageStart/onPageEnd calls in other activities.
		MobclickAgent.openActivityDurationTrack(false);
	}


	public static void forward(WelcomeActivity activity) {
		activity.navigateNext();
	}

	private void navigateNext() 	{
		// Compares the installed version code with the last one saved; a never-saved value reads
		// as "0". A version not yet recorded shows the guide first, and onActivityResult goes on.
		if (!Integer.toString(PelraraApplication.getVersionCode(this)).equals(PreferenceStore.getString(MobileParkConstants.sysConfigSp, "LAST_USED_VERCODE", "0"))) 
		{
			startActivityForResult(new Intent(this, GuideActivity.class), REQUEST_CODE);
			return;
		}
		
		// Reached only when the two codes match, so this log shows the same number twice.
		Log.i(TAG,"[forward]"+PelraraApplication.getVersionCode(this)+":"+PreferenceStore.getString(MobileParkConstants.sysConfigSp, "LAST_USED_VERCODE", "0"));

		Intent mainIntent = new Intent();

		// Must run before isLogin and isAutoLogin so that they read the saved state.
		UserConfig.load();
		if(UserConfig.isLogin() || UserConfig.isAutoLogin()){
			mainIntent.setClass(this, MainActivity.class);
		}else{
			mainIntent.setClass(this, LoginActivity.class);
		}
		
		startActivity(mainIntent);
		// Finishing removes the splash from the back stack, so Back on the next screen does not
		// return here.
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Consumes Back and closes the splash; onDestroy then clears running.
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		this.running = false;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch(requestCode) {
		case REQUEST_CODE:
			// Saved whatever the resultCode is, so leaving the guide with Back also counts as
			// having seen it; for example, version code 12 is stored as "12" and the next launch
			// skips the guide.
			PreferenceStore.putString(MobileParkConstants.sysConfigSp, "LAST_USED_VERCODE", Integer.toString(PelraraApplication.getVersionCode(this)));
			Intent mainIntent = new Intent();
			mainIntent.setClass(this, MainActivity.class);
			startActivity(mainIntent);
			finish();
			break;
		}
	}
}
