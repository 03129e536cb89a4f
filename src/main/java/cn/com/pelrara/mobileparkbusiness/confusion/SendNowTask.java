package cn.com.pelrara.mobileparkbusiness.confusion;

import com.umeng.analytics.g;

/**
 * Runs delegate.sendNow when executed.
 */
class SendNowTask extends g{
	final ReporterFacade facade;

	SendNowTask(ReporterFacade c) {
		facade = c;
	}

	@Override
	public void a() {
		facade.delegate.sendNow();
	}

}
