package cn.com.pelrara.mobileparkbusiness;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.setting.GuideActivity;
import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

/**
 * The app's start under its host: starts the back end's replacement, launches the launcher activity
 * as Android does, follows the activities the app starts and prints the screens it shows. On a
 * first start the guide comes first: it is paged through as a user would, by tapping its last
 * page. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		AppHost host = new AppHost();
		try {
			// Started from the launcher activity; follow() returns the screen the app ends on.
			host.open(WelcomeActivity.class);
			Activity screen = host.follow();
			if (screen instanceof GuideActivity) {
				print(screen);
				ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
				// The last page's index is the page count minus one.
				int last = pager.getAdapter().getCount() - 1;
				pager.setCurrentItem(last);
				host.settle();
				View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(last).getView();
				// Goes down the first-child chain to a leaf, which is the view tapped.
				while (page instanceof ViewGroup) {
					page = ((ViewGroup) page).getChildAt(0);
				}
				page.performClick();
				host.settle();
				screen = host.current();
			}
			print(screen);
		} finally {
			// The host is stopped even when the start fails.
			host.stop();
		}
	}

	private static void print(Activity screen) {
		System.out.println("Screen: " + screen.getClass().getName());
		for (String text : AppHost.texts(screen)) {
			System.out.println("  " + text);
		}
	}
}
