package cn.com.pelrara.mobileparkbusiness.confusion;

import com.umeng.analytics.g;

/**
 * Scheduled task that flushes reports when the network is up.
 */
class ReportFlushTask extends g {
	final ReportController reportController;

	ReportFlushTask(ReportController c) {
		reportController = c;
	}

	@Override
	public void a() {
		reportController.flushIfOnline();
	}
}
