package cn.com.pelrara.mobileparkbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import cn.com.pelrara.mobileparkbusiness.bo.AppDiscount;
import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
import cn.com.pelrara.mobileparkbusiness.confusion.Md5Util;
import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

/**
 * Plays the Android system's part around the app under Robolectric: runs the back end's
 * replacement, starts the services the app asks for, delivers the broadcasts, and opens the
 * activities the app starts.
 */
public final class AppHost {
	public final BackendServer server;
	/** Intents the app sent to other apps (share chooser, settings). */
	public final List<Intent> external = new ArrayList<Intent>();
	private final Map<String, Service> services = new HashMap<String, Service>();
	/** The task's back stack, top last. */
	private final List<Screen> stack = new ArrayList<Screen>();
	/** Any activity, to read what the app started (the record is shared). */
	private Activity anyActivity;
	private int startId;

	/** An open activity, with the one that started it for a result. */
	private static final class Screen {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final Activity caller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.caller = caller;
			this.requestCode = requestCode;
		}
	}

	/** Starts the server replacement on a free port and points the app's server setting at it. */
	public AppHost() {
		server = new BackendServer(0);
		server.start();
		// Every request the app builds starts from this URL, so the host must be created before
		// the app sends any.
		PreferenceStore.putString("SP_SYSCONFIG", "SERVER_URL", "http://localhost:" + server.getPort() + "/MobileParkServer");
	}

	public void stop() {
		server.stop();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Opens an activity as Android does, then lets the app run until it is idle. */
	public <T extends Activity> T open(Class<T> type, Intent intent) {
		return open(type, intent, null, -1);
	}

	public <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(app(), type));
	}

	private <T extends Activity> T open(Class<T> type, Intent intent, Activity caller, int requestCode) {
		T activity = create(type, intent, caller, requestCode);
		settle();
		return activity;
	}

	private <T extends Activity> T create(Class<T> type, Intent intent, Activity caller, int requestCode) {
		int flags = intent.getFlags();
		// CLEAR_TASK finishes every screen. CLEAR_TOP finishes a screen when it or any screen
		// above it is of the type being opened. For example, with A, B, C on the stack, opening B
		// finishes B and C and keeps A.
		for (Screen screen : new ArrayList<Screen>(stack)) {
			boolean cleared = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
			if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				for (int i = stack.indexOf(screen); i < stack.size() && !cleared; i++) {
					cleared = stack.get(i).controller.get().getClass() == type;
				}
			}
			if (cleared) {
				// A finished screen stays on the stack until closeFinished() destroys it.
				screen.controller.get().finish();
			}
		}
		Screen top = top();
		if (top != null && !top.controller.get().isFinishing()) {
			top.controller.pause().stop();
		}
		// setup() drives the new activity through create, start, post-create, resume and visible.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		anyActivity = controller.get();
		stack.add(new Screen(controller, intent, caller, requestCode));
		return controller.get();
	}

	/** The activity on top of the back stack. */
	public Activity current() {
		return top() == null ? null : top().controller.get();
	}

	private Screen top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** Waits for the app to start another activity (the splash screen does so from a thread), and returns the one on top. */
	public Activity follow() {
		Activity before = current();
		// Up to 50 rounds of settle plus 20 ms each. If the top never changes, the unchanged top
		// is returned.
		for (int i = 0; i < 50 && current() == before; i++) {
			settle();
			pause(20);
		}
		return current();
	}

	/** Opens the activities the app started; an intent for another app is only recorded. */
	@SuppressWarnings("unchecked")
	private boolean openStarted() {
		boolean opened = false;
		ShadowActivity.IntentForResult started;
		while (anyActivity != null && (started = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
			// Takes the same intent off the application's queue too, so it is not seen again.
			shadowOf(app()).getNextStartedActivity();
			// An intent without a component goes to another app, so it is recorded and not opened.
			if (started.intent.getComponent() == null) {
				external.add(started.intent);
				continue;
			}
			try {
				// The current top is the caller. A plain startActivity arrives with requestCode
				// -1, so no result goes back.
				create((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent, current(), started.requestCode);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			opened = true;
		}
		return opened;
	}

	/** Destroys finished activities, hands their results back and resumes the one below. */
	private boolean closeFinished() {
		boolean closed = false;
		// Iterates over a copy because screens are removed inside the loop.
		for (Screen screen : new ArrayList<Screen>(stack)) {
			Activity activity = screen.controller.get();
			if (!activity.isFinishing()) {
				continue;
			}
			boolean wasTop = screen == top();
			if (wasTop) {
				// Only the top screen is resumed, so only it needs pausing before stop.
				screen.controller.pause();
			}
			screen.controller.stop().destroy();
			stack.remove(screen);
			// A result goes back only for a start made with a request code of 0 or more, to a
			// caller that is not finishing.
			if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.isFinishing()) {
				shadowOf(screen.caller).receiveResult(screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
			}
			if (wasTop && top() != null && !top().controller.get().isFinishing()) {
				// The screen below comes back through restart and resume, as when Android returns
				// to it.
				top().controller.restart().resume();
			}
			closed = true;
		}
		return closed;
	}

	/** Runs started services, finished requests and posted work until nothing is left to do. */
	public void settle() {
		int quiet = 0;
		long deadline = System.currentTimeMillis() + 30000;
		// Stops after three quiet rounds in a row, or after 30 s at most.
		while (quiet < 3 && System.currentTimeMillis() < deadline) {
			boolean busy = runStartedServices();
			shadowOf(Looper.getMainLooper()).idle();
			busy |= closeFinished();
			busy |= openStarted();
			// Requests still on the executor keep the round busy, since their replies arrive later
			// as broadcasts.
			busy |= !requestsDone();
			quiet = busy ? 0 : quiet + 1;
			// Short pauses while busy. Three quiet rounds add 15 ms before returning.
			pause(busy ? 2 : 5);
		}
	}

	private boolean runStartedServices() {
		boolean ran = false;
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			// One instance per service class is reused for later starts, so onCreate runs once, as
			// on Android.
			Service service = services.get(name);
			if (service == null) {
				try {
					service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
				services.put(name, service);
			}
			// startId counts up across all services.
			service.onStartCommand(intent, 0, ++startId);
			ran = true;
		}
		return ran;
	}

	private static boolean requestsDone() {
		try {
			// Reads NetAccessService's private static "executor" field. Renaming or retyping that
			// field breaks this check.
			Field field = NetAccessService.class.getDeclaredField("executor");
			field.setAccessible(true);
			ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
			// Equal counts mean every submitted request has finished. Both counts are approximate
			// while tasks change.
			return executor.getTaskCount() == executor.getCompletedTaskCount();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the login screen with the SMS code the server sent, and returns the main screen. */
	public MainActivity login(String phone, boolean autoLogin) {
		LoginActivity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.etUserName)).setText(phone);
		// server.smsCode() below reads back the code the server replacement issued for this phone.
		login.findViewById(R.id.btn_getCode).performClick();
		settle();
		((EditText) login.findViewById(R.id.etPassword)).setText(server.smsCode(phone));
		((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(autoLogin);
		login.findViewById(R.id.bLogin).performClick();
		settle();
		return (MainActivity) follow();
	}

	/** Calls the server directly, as another device would, and returns the reply's text. */
	public String call(String path, String... params) throws Exception {
		StringBuilder url = new StringBuilder("http://localhost:" + server.getPort() + "/MobileParkServer" + path + "?");
		for (int i = 0; i < params.length; i += 2) {
			// params are name/value pairs. For example, ("a", "1", "b", "x y") gives a=1&b=x+y&
			// with a trailing &. An odd count throws on the last name.
			url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
		}
		InputStream in = new URL(url.toString()).openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Logs the phone's user in on another device, which ends the app's session. */
	public void loginElsewhere(String phone) throws Exception {
		call("/public/getsmscode", "telNo", phone);
		// The password is derived the way the app does it: from the phone, the SMS code and the
		// app's key.
		String pwd = Md5Util.encryptByMode(phone, server.smsCode(phone), app().getString(R.string.encrypt_key));
		call("/public/login", "username", phone, "pwd", pwd, "loginType", "1");
	}

	/** Delivers a coupon-type list that lists no types, then the push that a coupon of this type was used. */
	public void emptyCouponListThenCouponUsed(int couponID) {
		app().sendBroadcast(new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST")
				.putExtra("result", new HttpResult("discountList", new ArrayList<AppDiscount>())));
		app().sendBroadcast(new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH").putExtra("couponID", couponID));
		settle();
	}

	/** The texts a screen shows, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden or gone view is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// An empty field reports its hint instead, as a user would see it.
			if (text.length() == 0) {
				text = ((TextView) view).getHint();
			}
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
