/*
 * Drives the park map fragment inside a logged-in main screen under Robolectric. It checks the
 * map's area search and keyword search, and the near-park list sorted by distance from a device
 * location given through system properties. It also covers the park detail screen that list opens,
 * the application form reached from it, and the list's paging. The location properties and the
 * static page size are process-wide, so tearDown restores them before stopping the host.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.park.BaiduMapFragment;
import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity;
import cn.com.pelrara.mobileparkbusiness.park.ParkDetailInforActivity;

/** The park map and near-park list, which an activity adds, and the park detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class ParkMapTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
		// the device stands near 万达广场 (park 1)
		System.setProperty("location.latitude", "39.9080");
		System.setProperty("location.longitude", "116.4750");
	}

	@After
	public void tearDown() {
		// System properties outlive the test, and the paging test removes and resets the latitude
		// itself, so both are cleared here to keep a location from carrying into later tests.
		System.clearProperty("location.latitude");
		System.clearProperty("location.longitude");
		// PAGE_SIZE is a static field, so a size set by one test would stay in force for the tests
		// after it in the same JVM; 15 is the size restored for them.
		BaiduMapFragment.PAGE_SIZE = 15;
		host.stop();
	}

	/** The name on each card or row of a park list. */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Adapter positions include header and footer views, so only the positions between them
		// are read; with one header, one footer and 7 items, positions 1 to 5 are read.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			names.add(((Park) list.getAdapter().getItem(i)).getParkName());
		}
		return names;
	}

	/** Logs the merchant in and has the main screen add the map centred on park 1. */
	@SuppressWarnings("unchecked")
	private BaiduMapFragment addMap() {
		MainActivity main = host.login("13800000001", false);
		BaiduMapFragment map = new BaiduMapFragment();
		Bundle arguments = new Bundle();
		// KEY_X carries the latitude and KEY_Y the longitude, the same order as the location
		// properties set in setUp.
		arguments.putDouble(BaiduMapFragment.KEY_X, 39.9088);
		arguments.putDouble(BaiduMapFragment.KEY_Y, 116.4768);
		map.setArguments(arguments);
		// the main screen passes its broadcasts to the fragments it holds
		MainActivity.getFragments(main).add(map);
		// The fragment is attached over the whole content area, not a tab container; settle then
		// runs the pending transaction and the map's first load.
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commit();
		host.settle();
		return map;
	}

	private static String card(View root) {
		// The name is looked up inside the viewflow, so the text comes from the card on show and
		// not from another view that uses the same name id.
		return ((TextView) root.findViewById(R.id.viewflow).findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void theMapFindsTheParksInItsAreaAndByName() {
		BaiduMapFragment map = addMap();
		View root = map.getView();
		// the loaded map searches its area, shown one card at a time
		List<String> found = new ArrayList<String>();
		for (Park park : BaiduMapFragment.getSearchResults(map)) {
			found.add(park.getParkName());
		}
		// Two parks near the centre must be found while the third is left out, so the results are
		// bounded by the area; passing the list as the message shows all of it on failure.
		assertTrue(found.toString(), found.contains("万达广场停车场") && found.contains("国贸商城停车场"));
		assertFalse(found.contains("西单大悦城停车场"));
		// The first result is the one whose card is on show.
		assertEquals(found.get(0), card(root));

		// Tapping the search field opens a keyword panel instead of editing in place; submitting
		// hides the panel, copies the keyword into the field and replaces the area results with
		// the single match.
		root.findViewById(R.id.map_serch_edit).performClick();
		assertEquals(View.VISIBLE, root.findViewById(R.id.lly_park_search).getVisibility());
		((EditText) root.findViewById(R.id.search_keyWord)).setText("国贸");
		root.findViewById(R.id.bSubmit).performClick();
		host.settle();
		assertEquals(View.GONE, root.findViewById(R.id.lly_park_search).getVisibility());
		assertEquals("国贸", ((TextView) root.findViewById(R.id.map_serch_edit)).getText().toString());
		assertEquals(1, BaiduMapFragment.getSearchResults(map).size());
		assertEquals("国贸商城停车场", card(root));
	}

	@Test
	public void theNearParksListOpensAParkWhoseIdentitiesCanBeApplied() {
		View root = addMap().getView();
		// The switch button swaps the map for list mode; settle lets the list load before it is
		// read.
		root.findViewById(R.id.img_map_switch).performClick();
		host.settle();
		assertEquals(View.VISIBLE, root.findViewById(R.id.lly_park_listMode).getVisibility());
		// nearest first, from the device's location
		ListView near = (ListView) root.findViewById(R.id.xlist);
		List<String> names = names(near);
		assertEquals("万达广场停车场", names.get(0));
		assertTrue(names.indexOf("国贸商城停车场") < names.indexOf("西单大悦城停车场"));
		View first = near.getAdapter().getView(near.getHeaderViewsCount(), null, near);
		// With park 1 at the map centre, the device is 0.0008° of latitude and 0.0018° of
		// longitude away, about 89 m and 154 m, which comes to roughly 177 m.
		assertEquals("177m", ((TextView) first.findViewById(R.id.tv_plate_distance)).getText().toString());

		// The index in the names list is shifted by the header count to give the adapter position
		// that performItemClick expects.
		int position = near.getHeaderViewsCount() + names.indexOf("西单大悦城停车场");
		near.performItemClick(near.getAdapter().getView(position, null, near), position, 0);
		host.settle();
		assertTrue(host.current() instanceof ParkDetailInforActivity);
		ParkDetailInforActivity detail = (ParkDetailInforActivity) host.current();
		assertEquals("西单大悦城停车场", ((TextView) detail.findViewById(R.id.park_detail_name)).getText().toString());
		assertEquals("北京市西城区西单北大街131号", ((TextView) detail.findViewById(R.id.park_detail_addr)).getText().toString());
		// These are the server's values for the park whose id, 3, the application form carries
		// below.
		assertEquals("260", ((TextView) detail.findViewById(R.id.park_detail_idlePark)).getText().toString());
		// the merchant's application for the first identity was refused; the second is not held
		assertEquals(View.VISIBLE, detail.findViewById(R.id.lly_parkauth_layout).getVisibility());
		LinearLayout auths = (LinearLayout) detail.findViewById(R.id.lly_parkauthinfo);
		assertEquals(2, auths.getChildCount());
		assertEquals("商户", ((TextView) auths.getChildAt(0).findViewById(R.id.tv_authname)).getText().toString());
		assertEquals("未通过", ((TextView) auths.getChildAt(0).findViewById(R.id.tv_authstate)).getText().toString());
		assertEquals("月租用户", ((TextView) auths.getChildAt(1).findViewById(R.id.tv_authname)).getText().toString());
		assertEquals("申请", ((TextView) auths.getChildAt(1).findViewById(R.id.tv_authstate)).getText().toString());

		// Tapping the row of an identity not yet held opens the application form, with the park
		// and the chosen identity type as serializable extras.
		auths.getChildAt(1).performClick();
		host.settle();
		assertTrue(host.current() instanceof IdentityAuthActivity);
		Intent form = host.current().getIntent();
		assertEquals(3, ((Park) form.getSerializableExtra("park")).getParkID());
		assertEquals(32, ((AppParkAuthType) form.getSerializableExtra("authinfo")).getAuthTypeID());
	}

	@Test
	public void theNearParksListWaitsForTheFirstFixAndKeepsItsPagesOnLoadMore() {
		// Removing only the latitude is enough to leave the app without a fix when the list first
		// loads.
		System.clearProperty("location.latitude");
		// the server's five parks make one full page
		BaiduMapFragment.PAGE_SIZE = 5;
		View root = addMap().getView();
		// no fix yet: the list opens empty, and the first fix fills it
		root.findViewById(R.id.img_map_switch).performClick();
		host.settle();
		ListView near = (ListView) root.findViewById(R.id.xlist);
		assertEquals(0, names(near).size());

		// Restoring the latitude and tapping the locate button delivers the first fix, which must
		// run the list load that was skipped.
		System.setProperty("location.latitude", "39.9080");
		root.findViewById(R.id.loc).performClick();
		host.settle();
		assertEquals(5, names(near).size());
		// the next page is empty
		((ViewGroup) near.getAdapter().getView(near.getAdapter().getCount() - 1, null, near)).getChildAt(0).performClick();
		host.settle();
		assertEquals(5, names(near).size());
	}
}
