package cn.com.pelrara.mobileparkbusiness.confusion;

import com.umeng.analytics.g;

/**
 * Runs delegate.sendCached when executed.
 */
class SendCachedTask extends g{
	final ReporterFacade facade;
	
	SendCachedTask(ReporterFacade c){		
		facade = c;
	}
	
	@Override
	public void a(){
		facade.delegate.sendCached();
	}

}
