package cn.com.pelrara.mobileparkbusiness.confusion;

import com.umeng.analytics.g;

/**
 * Runs delegate.register for one callback off the caller's thread.
 */
class SendCallbackTask extends g{
	
	final ReporterFacade facade;
	final ReportCallback callback;
	SendCallbackTask(ReporterFacade c, ReportCallback p){
		facade = c;
		callback = p;
	}
	
	@Override
	public void a(){
		// Reads delegate when run, so a later setDelegate takes effect.
		facade.delegate.register(callback);
	}
	


}
