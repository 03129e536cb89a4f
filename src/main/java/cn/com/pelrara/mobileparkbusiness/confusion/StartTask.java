package cn.com.pelrara.mobileparkbusiness.confusion;

import com.umeng.analytics.g;

/**
 * Runs delegate.flushIfOnline when executed.
 */
class StartTask extends g{
	final ReporterFacade facade ;
	
	StartTask(ReporterFacade c){
		facade = c;
	}
	
	@Override
	public void a(){
		facade.delegate.flushIfOnline();
	
	}

}
