/*
 * Polls every 100 ms while the welcome activity is running and forwards from it once the
 * application's sdkInitialized flag is true. If the activity stops running first, the thread ends
 * without forwarding.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

public class SplashWaitThread extends Thread{
	
	final WelcomeActivity activity;
	
	public SplashWaitThread(final WelcomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run(){
		while(WelcomeActivity.isRunning(activity)){
			try {
				// An interrupt is ignored and only cuts one wait short.
				Thread.sleep(100);
			} catch (InterruptedException ignore) {
			}
			if(PelraraApplication.getInstance().sdkInitialized){ //初始化成功后才继续执行程序
				WelcomeActivity.forward(activity);
				break;
			}
		}
	}
}
