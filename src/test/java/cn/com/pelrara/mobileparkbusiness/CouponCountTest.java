/*
 * Checks the per-month coupon counts for park 1. The merchant logs in, the main screen is closed,
 * and three coupons are issued straight through the server. The test then opens
 * CouponCountActivity with parkID 1 and reads each row as name, issued count and used count. Next
 * it picks a month in the date dialog and checks the label and the counts for that month. rows
 * asks the adapter for a fresh view of each coupon item, so it does not depend on which rows the
 * ListView has laid out.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import org.robolectric.shadows.ShadowDialog;

import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountActivity;

/** The coupon counts of the merchant at a park, per month. */
@RunWith(RobolectricTestRunner.class)
public class CouponCountTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Issues one coupon as another device of user 1001 would. The plate is also passed as unique,
	 * so the three calls stay distinct.
	 */
	private void issue(String discountID, String plate) throws Exception {
		host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(), "appUserID", "1001",
				"parkID", "1", "discountID", discountID, "plate", plate, "unique", plate, "authTypeID", "11");
	}

	/** Each row as "name issued used". */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// The adapter counts header and footer views as items, so the loop starts after the
		// headers and stops before the footers.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tv_discountName)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_totalNum)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_hasused)).getText());
		}
		return rows;
	}

	@Test
	public void countsOfThisMonthAndOfAChosenMonth() throws Exception {
		// login returns the main screen. It is finished here, and settle destroys it before the
		// counts screen opens.
		host.login("13800000001", false).finish();
		host.settle();
		issue("103", "京E00001");
		issue("103", "京E00002");
		issue("101", "京E00003");
		// the screen counts up to the current second, which must come after these
		Thread.sleep(1000);
		Intent intent = new Intent(AppHost.app(), CouponCountActivity.class);
		intent.putExtra("parkID", 1);
		CouponCountActivity screen = host.open(CouponCountActivity.class, intent);
		ListView list = (ListView) screen.findViewById(R.id.xListView);
		// The two type-103 coupons give the 5元停车券 row its 2 and the 101 coupon gives 2元停车券 its 1.
		// None is used yet.
		assertEquals("[2元停车券 1 0, 5元停车券 2 0]", rows(list).toString());

		screen.findViewById(R.id.tv_coupon_day).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// a month is picked by year and month: the day column is hidden
		assertEquals(View.GONE, picker.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).getVisibility());
		assertEquals(View.VISIBLE, picker.getDatePicker().findViewById(Resources.getSystem().getIdentifier("year", "id", "android")).getVisibility());
		// DatePicker months start at 0, so 4 is May, matching the 2024年5月 label. The day of 10
		// plays no part in the label.
		picker.getDatePicker().updateDate(2024, 4, 10);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals("2024年5月", ((TextView) screen.findViewById(R.id.tv_coupon_day)).getText().toString());
		// Read after settle, so the reload for the picked month has finished.
		assertEquals("[2元停车券 1 0, 5元停车券 2 1]", rows(list).toString());
	}
}
