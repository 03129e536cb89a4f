package cn.com.pelrara.mobileparkbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

/**
 * Plays the Android system's part around the app under Robolectric: runs the back end's
 * replacement, starts the services the app asks for, delivers the broadcasts, and opens the
 * activities the app starts.
 */
public final class AppHost {
	public final BackendServer server;
	private final Map<String, Service> services = new HashMap<String, Service>();
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
	private int startId;

	/** Starts the server replacement on a free port and points the app's server setting at it. */
	public AppHost() {
		server = new BackendServer(0);
		server.start();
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
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		activities.add(controller);
		settle();
		return controller.get();
	}

	public <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(app(), type));
	}

	/** Opens the activities the app started, in turn, and returns the last one. */
	@SuppressWarnings("unchecked")
	public Activity follow() {
		Activity last = null;
		Intent intent;
		while ((intent = nextStartedActivity()) != null) {
			try {
				last = open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		return last;
	}

	private Intent nextStartedActivity() {
		for (int i = 0; i < 50; i++) {
			settle();
			Intent intent = shadowOf(app()).getNextStartedActivity();
			if (intent != null && intent.getComponent() != null) {
				return intent;
			}
			pause(20);
		}
		return null;
	}

	/** Runs started services, finished requests and posted work until nothing is left to do. */
	public void settle() {
		int quiet = 0;
		for (int i = 0; i < 1000 && quiet < 3; i++) {
			boolean busy = runStartedServices();
			shadowOf(Looper.getMainLooper()).idle();
			busy |= !requestsDone();
			quiet = busy ? 0 : quiet + 1;
			pause(busy ? 10 : 20);
		}
	}

	private boolean runStartedServices() {
		boolean ran = false;
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			Service service = services.get(name);
			if (service == null) {
				try {
					service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
				services.put(name, service);
			}
			service.onStartCommand(intent, 0, ++startId);
			ran = true;
		}
		return ran;
	}

	private static boolean requestsDone() {
		try {
			Field field = NetAccessService.class.getDeclaredField("executor");
			field.setAccessible(true);
			ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
			return executor.getTaskCount() == executor.getCompletedTaskCount();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts a screen shows, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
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
			Thread.currentThread().interrupt();
		}
	}
}
