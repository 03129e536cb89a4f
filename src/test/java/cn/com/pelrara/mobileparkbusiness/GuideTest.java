/*
 * Robolectric tests of the guide pager that the welcome screen leads to. Each test runs against
 * its own AppHost, which setUp creates and tearDown stops. launch opens the welcome screen,
 * asserts that it arrives at the guide and hands the guide to the tests. The tests then tap or
 * fake-drag through the two pages and check which screen follows and which version code gets
 * stored. image and swipe are the view helpers the tests share.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.setting.GuideActivity;
import cn.com.pelrara.mobileparkbusiness.welcome.WelcomeActivity;

/** The guide pages a new version shows once on launch. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	private AppHost host;

	@Before
	public void setUp() {
		// A new host is built before every test, so no test reuses another's host instance.
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Fails at the assertion, before the cast, if the welcome screen leads anywhere other than the
	 * guide.
	 */
	private GuideActivity launch() {
		host.open(WelcomeActivity.class);
		assertTrue(host.follow() instanceof GuideActivity);
		return (GuideActivity) host.current();
	}

	@Test
	public void aNewVersionShowsTheGuideOnceAndTappingTheLastPageGoesOn() {
		GuideActivity guide = launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		// Exactly two pages are expected, so index 1 below is the last page.
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		// Settling after the page change lets the pager finish moving before the last page's image
		// is looked up and clicked.
		host.settle();
		image(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()).performClick();
		host.settle();
		// nobody is logged in: the main screen sends the user on to the login screen
		assertTrue(host.current() instanceof LoginActivity);
		// After the guide is done, the stored last-used version code reads "1"; the "0" default
		// would come back only if nothing had been stored.
		assertEquals("1", PreferenceStore.getString("SP_SYSCONFIG", "LAST_USED_VERCODE", "0"));

		// Opening the welcome screen a second time goes straight to login, which shows the guide
		// is skipped once its version code is stored.
		host.open(WelcomeActivity.class);
		assertTrue(host.follow() instanceof LoginActivity);
	}

	@Test
	public void swipingPastTheLastPageClosesTheGuideButSwipingBackDoesNot() {
		GuideActivity guide = launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		// Trace: -1 drags left to page 1, 1 drags back to page 0, -1 returns to page 1; none of
		// these moves may close the guide.
		swipe(pager, -1);
		assertEquals(1, pager.getCurrentItem());
		swipe(pager, 1);
		assertEquals(0, pager.getCurrentItem());
		swipe(pager, -1);
		assertEquals(1, pager.getCurrentItem());
		// Identity comparison: the very same guide instance must still be current, not a new one.
		assertTrue(host.current() == guide);

		// One more left drag from the last page is what leaves the guide for login.
		swipe(pager, -1);
		assertTrue(host.current() instanceof LoginActivity);
	}

	@Test
	public void aGuideRecreatedByTheSystemKeepsItsPages() {
		// The guide is built directly, without the welcome screen, then recreated as the system
		// would do, so the check runs on the second instance.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().recreate().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(2, pager.getChildCount());
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertTrue(image(pager.getChildAt(i)).getDrawable() != null);
			// Both pages are clicked in order, so the final assertion also covers the first page's
			// click.
			image(pager.getChildAt(i)).performClick();
		}
		// only the last page closes the guide when tapped
		assertTrue(guide.isFinishing());
	}

	/** The guide image in a page's view. */
	private static ImageView image(View view) {
		// Walks down through first children only, so the image must sit on that first-child path;
		// a non-group view on the way fails with a cast exception.
		while (!(view instanceof ImageView)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		return (ImageView) view;
	}

	/** Drags the pager one page width to the left (-1) or right (1), as a finger does. */
	private void swipe(ViewPager pager, int direction) {
		pager.beginFakeDrag();
		for (int i = 0; i < 10; i++) {
			// Ten steps of a tenth of the width add up to one page; for a width of 480 each step
			// is 48 px, negative for a left drag.
			pager.fakeDragBy(direction * pager.getWidth() / 10f);
		}
		pager.endFakeDrag();
		// Settles after the drag ends so the pager's final page and any screen change are in place
		// before the caller asserts.
		host.settle();
	}
}
