/*
 * Adds the service list fragment to a logged-in main screen and checks that it shows one row per
 * identity of the merchant, with the identity's name and its park. The test also checks what
 * tapping a row does, by the identity's state. Rows are built through the adapter so their text
 * can be read, and tap clicks each one at its adapter position. A rejected identity keeps the main
 * screen on top, while an approved one opens the coupon screen for its park and identity type.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;
import cn.com.pelrara.mobileparkbusiness.parkservice.ServiceFragment;

/** The service list, which an activity adds. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void addedToTheMainScreenItListsTheIdentitiesAndAnApprovedOneOpensItsCoupons() {
		MainActivity main = host.login("13800000001", false);
		ServiceFragment fragment = new ServiceFragment();
		// the main screen passes its broadcasts to the fragments it holds
		MainActivity.getFragments(main).add(fragment);
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.settle();

		ListView list = (ListView) fragment.getView().findViewById(R.id.xListView);
		List<String> rows = new ArrayList<String>();
		List<View> views = new ArrayList<View>();
		// Header and footer positions are skipped; each row is keyed as name/park, so the checks
		// and tap can find it by its text.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String name = ((TextView) row.findViewById(R.id.service_item_name)).getText().toString();
			String park = ((TextView) row.findViewById(R.id.service_item_content)).getText().toString();
			rows.add(name + "/" + park);
			views.add(row);
		}
		assertTrue(rows.toString(), rows.contains("商户-发放停车券/万达广场停车场"));
		assertTrue(rows.toString(), rows.contains("商户-审批未通过/西单大悦城停车场"));
		// Three identities in all, one of them not checked by name.
		assertEquals(rows.toString(), 3, rows.size());

		// the rejected identity does nothing; the approved one opens its park's coupon screen
		tap(list, views, rows.indexOf("商户-审批未通过/西单大悦城停车场"));
		assertTrue(host.current() == main);
		tap(list, views, rows.indexOf("商户-发放停车券/万达广场停车场"));
		assertTrue(host.current() instanceof ParkDiscountActivity);
		assertEquals(1, host.current().getIntent().getIntExtra("parkID", -1));
		assertEquals(11, host.current().getIntent().getIntExtra("authTypeID", -1));
	}

	/**
	 * Turns an index in the collected rows into an adapter position by adding the header count;
	 * that position is also passed as the item id.
	 */
	private void tap(ListView list, List<View> views, int row) {
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(views.get(row), position, position);
		host.settle();
	}
}
