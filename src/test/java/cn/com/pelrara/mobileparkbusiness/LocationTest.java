/*
 * Tests that the location found when the main screen starts is stored and broadcast. The location
 * comes from the location.* system properties that the test sets before logging in. Afterwards
 * UserConfig, the SP_USER_INFO preferences and the last location broadcast are checked. The user
 * then quits and logs in again, and the coupon tab's plate field must start with the prefix of the
 * stored province.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;

/** The device's location, found when the main screen starts. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	/**
	 * The property names that tearDown clears; any new location property a test sets belongs in
	 * this list.
	 */
	private static final String[] PROPERTIES = {"location.latitude", "location.longitude", "location.province",
			"location.city", "location.district", "location.address"};
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
		// System properties belong to the whole JVM, so they are cleared after each test and
		// cannot reach the tests that follow.
		for (String name : PROPERTIES) {
			System.clearProperty(name);
		}
	}

	@Test
	public void theLocationIsStoredAndItsProvinceGivesThePlatePrefix() {
		System.setProperty("location.latitude", "23.1291");
		System.setProperty("location.longitude", "113.2644");
		System.setProperty("location.province", "广东省");
		System.setProperty("location.city", "广州市");
		System.setProperty("location.district", "天河区");
		System.setProperty("location.address", "广东省广州市天河区天河路208号");
		MainActivity main = host.login("13800000001", false);
		assertEquals("广东省", UserConfig.getProvince());
		assertEquals("广州市", UserConfig.getCity());
		assertEquals("天河区", UserConfig.getDistrict());
		assertEquals("广东省广州市天河区天河路208号", UserConfig.getAddress());
		// A delta of 0 demands the exact double parsed from "23.1291".
		assertEquals(23.1291, UserConfig.getLatitude(), 0);
		// The longitude is kept as text in the SP_USER_INFO store.
		assertEquals("113.2644", PreferenceStore.getString("SP_USER_INFO", "longitude", null));
		List<Intent> sent = shadowOf(AppHost.app()).getBroadcastIntents();
		Intent fix = null;
		// Scans every broadcast sent so far and keeps the last one carrying the location action.
		for (Intent intent : sent) {
			if ("cn.com.pelrara.mobileparkbusiness.loc.BROADCAST_LOCATION".equals(intent.getAction())) {
				fix = intent;
			}
		}
		assertEquals(113.2644, fix.getDoubleExtra("longitude", 0), 0);
		assertEquals("广东省", fix.getStringExtra("province"));

		// the coupon tab opened next starts the plate with the province's prefix
		main.findViewById(R.id.lly_personcenter).performClick();
		// Quitting asks for confirmation; pressing the dialog's positive button logs out so the
		// next login rebuilds the main screen.
		main.findViewById(R.id.personCenter_quit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		main = host.login("13800000001", false);
		// The province 广东省 becomes the plate prefix 粤.
		assertEquals("粤", ((EditText) main.findViewById(R.id.etPlate)).getText().toString());
	}
}
