package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;

import com.umeng.analytics.f;
import com.umeng.analytics.g;
import com.umeng.analytics.onlineconfig.a;
import com.umeng.analytics.onlineconfig.c;

/**
 * Process-wide entry point that moves report work off the caller's thread.
 */
public final class ReporterFacade implements ReportService {
	private Context appContext;
	ReportService delegate;
	private static ReporterFacade instance = null;

	private ReporterFacade(Context context) {
		// Holds the application context so no Activity is retained by the singleton.
		appContext = context.getApplicationContext();
		delegate = new ReportController(appContext);
	}

	public static synchronized ReporterFacade getInstance(Context c) {
		// A null context before first creation returns null.
		if (null == instance && null != c) {
			instance = new ReporterFacade(c);
		}

		return instance;
	}

	public void setDelegate(ReportService rs) {
		delegate = rs;
	}

	public void registerOnlineConfig(a onlineConfigAgent) {
		if (null != onlineConfigAgent && null != delegate) {
			// The cast assumes the delegate also implements c, which ReportController does.
			onlineConfigAgent.a((c) delegate);
		}
	}

	@Override
	public void register(ReportCallback callback) {
		g thread = new SendCallbackTask(this, callback);

		f.b(thread);
	}

	@Override
	public void addSource(ReportCallback callback) {
		delegate.addSource(callback);
	}

	@Override
	public void flushIfOnline() {
		g thread = new StartTask(this);

		f.b(thread);
	}

	@Override
	public void sendCached() {
		g thread = new SendCachedTask(this);

		f.b(thread);
	}

	@Override
	public void sendNow() {
		g thread = new SendNowTask(this);

		// sendNow goes through f.c while the others go through f.b.
		f.c(thread);

	}

}
