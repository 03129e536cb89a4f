package cn.com.pelrara.mobileparkbusiness;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.confusion.MobileParkConstants;
import cn.com.pelrara.mobileparkbusiness.confusion.PushMessageHandler;
import cn.com.pelrara.mobileparkbusiness.confusion.PushRegisterCallback;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.msg.MsgPushService;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.message.PushAgent;

import org.json.JSONObject;

/**
 * Application singleton: app-wide helpers, push switch and the home screen currently alive.
 */
public class PelraraApplication extends Application {
	private static final String TAG = PelraraApplication.class.getSimpleName();

	/**
	 * Set in onCreate, which runs before any activity, service or receiver of the app is created.
	 * getAppContext and getAppDataDir throw NullPointerException if called earlier.
	 */
	private static PelraraApplication instance;

	/**
	 * The splash screen waits until this is true (SplashWaitThread).
	 */
	public boolean sdkInitialized = false;

	/**
	 * The home screen while it exists; push messages are broadcast through it.
	 */
	public MainActivity currentActivity;

	public static PelraraApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}

	public static String getTag() {
		return TAG;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Each push message's text is a JSON object with its kind under MsgType and its data under MsgData.
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					// A missing extra or malformed JSON throws and is caught below, as does a
					// missing MsgType. A missing MsgData gives an empty string instead.
					JSONObject msg = new JSONObject(intent.getStringExtra(MobileParkConstants.msgKey));
					new PushMessageHandler().processMessage(msg.getString(MsgPushService.MSG_TYPE_KEY), msg.optString(MsgPushService.MSG_DATA_KEY));
				} catch (Exception e) {
					Log.e(TAG, "push message", e);
				}
			}
		}, new IntentFilter(MobileParkConstants.youmengNewMsgAction));
		// Set only after the receiver is registered, so the splash screen moves on only once push
		// messages can be handled.
		sdkInitialized = true;
	}

	/**
	 * Pass false when the home screen is destroyed so the application stops holding it. The
	 * activity argument is then ignored.
	 */
	public void setHomeActivityCreated(boolean created, MainActivity activity) {
		currentActivity = created ? activity : null;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Full server address of a path the server returned (e.g. a park image).
	 */
	public static String getServerUrl(String path) {
		// Plain concatenation with no separator added, so the path must carry its own leading
		// slash where one is needed.
		return ServerConfig.getServerUrl() + path;
	}

	/**
	 * The app's private files directory, ending with "/".
	 */
	public static String getAppDataDir() {
		// The trailing slash lets callers append a file name directly.
		return instance.getFilesDir().getAbsolutePath() + "/";
	}

	public static void enablePush(Context context) {
		PushAgent.getInstance(context).enable(new PushRegisterCallback(getInstance()));
	}

	public static void disablePush(Context context) {
		PushAgent.getInstance(context).disable();
	}

	public static boolean isWeChatInstalled(Context context) {
		try {
			// Flags 0 only asks whether the package exists. A missing package throws
			// NameNotFoundException.
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dipToPx(Context context, int dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dip at density
		// 1.5 is 4.5, giving 5 rather than 4.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Tells the server this device's push token, platform (1 = Android) and system version.
	 * The reply is broadcast as BROADCAST_UPDATE_DEVICE.
	 */
	public static void reportDeviceDetails(Context context, String registrationId) {
		Intent intent = new Intent(context, NetAccessService.class);
		intent.putExtra(MobileParkConstants.serviceTypeKey, MobileParkConstants.simpleRequestType);
		intent.putExtra(MobileParkConstants.methodKey, MobileParkConstants.getMethod);
		intent.putExtra(MobileParkConstants.urlKey, ServerConfig.getBaseUrl() + MobileParkConstants.updateBusinessDeviceInfoPath);
		intent.putExtra(MobileParkConstants.broadcastCodeKey, MobileParkConstants.updateDeviceAction);
		intent.putExtra(MobileParkConstants.businessDeviceTokenKey, registrationId);
		intent.putExtra(MobileParkConstants.plateFormTypeKey, MobileParkConstants.valueOne);
		intent.putExtra(MobileParkConstants.sysVersionNumKey, Build.VERSION.RELEASE);
		// The request runs in the service, so this returns before the server answers.
		context.startService(intent);
	}
}
