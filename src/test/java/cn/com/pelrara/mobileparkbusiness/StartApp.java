package cn.com.pelrara.mobileparkbusiness;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

/**
 * The app's start under its host: starts the back end's replacement, launches the launcher activity
 * as Android does, follows the activities the app starts and prints the screen it ends on. Run by
 * the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		AppHost host = new AppHost();
		try {
			Activity screen = host.open(WelcomeActivity.class);
			Activity next = host.follow();
			if (next != null) {
				screen = next;
			}
			System.out.println("Screen: " + screen.getClass().getName());
			for (String text : AppHost.texts(screen)) {
				System.out.println("  " + text);
			}
		} finally {
			host.stop();
		}
	}
}
