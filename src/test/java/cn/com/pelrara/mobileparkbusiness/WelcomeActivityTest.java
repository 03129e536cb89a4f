/*
 * Launches the welcome screen with nobody logged in and follows the screens the app starts until
 * it settles, which must be the login screen. setUp stores a last-used version code before the
 * launch, and the host is stopped after the test.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
		// this version's guide was seen (a new version shows it first: GuideTest)
		PreferenceStore.putString("SP_SYSCONFIG", "LAST_USED_VERCODE", "1");
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void launchEndsOnLoginScreenWhenNobodyIsLoggedIn() {
		host.open(WelcomeActivity.class);
		assertTrue(host.follow() instanceof LoginActivity);
	}
}
