package cn.com.pelrara.mobileparkbusiness.confusion;

import java.lang.Thread.UncaughtExceptionHandler;

import com.umeng.analytics.AnalyticsConfig;

/**
 * Forwards uncaught exceptions to a CrashReporter and then to the handler that was installed
 * before.
 */
public class CrashHandler implements UncaughtExceptionHandler {
	private UncaughtExceptionHandler defaultHandler;
	private CrashReporter reporter;

	public CrashHandler() {
		// Guards against chaining to itself and recursing.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public void setReporter(CrashReporter r) {
		this.reporter = r;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable tw) {
		save(tw);

		// Not forwarded if the earlier handler is now the default again, which would invoke it
		// twice.
		if (null != defaultHandler
				&& defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
			defaultHandler.uncaughtException(thread, tw);
		}
	}

	private void save(Throwable tw) {
		// With CATCH_EXCEPTION off, report gets null instead of the throwable; reporter must be
		// set first.
		if (AnalyticsConfig.CATCH_EXCEPTION) {
			reporter.report(tw);
		} else {
			reporter.report(null);
		}
	}
}
