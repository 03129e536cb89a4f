/*
 * Drives the statistics tab of the main screen with taps, date-picker choices and a made-up drag
 * gesture, then checks the rows it lists and the coupon detail screen a row opens. Each test gets
 * a fresh AppHost in setUp and stops it in tearDown. openTab logs in and stores the tab's view in
 * the field tab, which every helper reads, so it must run first. Every action that makes the app
 * load or move to another screen is followed by host.settle() before anything is asserted. send
 * issues coupons through host.call and counts them in sentCount, so plates keep rising within one
 * test.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponCountDetailActivity;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;

/** The statistics tab (coupons sent per type in a day or a month) and the coupons of one type. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private AppHost host;
	/**
	 * The statistics view found by openTab; it is null until then, so every helper below needs
	 * openTab first.
	 */
	private View tab;
	/**
	 * Coupons this test has sent; the next plate is 京D plus sentCount + 1 in five digits, so 0
	 * gives 京D00001.
	 */
	private int sentCount;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		// @After runs even when a test fails, so the host is stopped every time.
		host.stop();
	}

	@Test
	public void countsFollowTheDateAndTheDayOrMonthMode() {
		openTab();
		// data.json: 2元 ×1 unused, 5元 ×2 (one used), all sent on 2024-05-10
		pickDate(2024, 5, 10);
		// a month is picked by year and month: the day column is hidden
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		assertEquals(View.GONE, picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).getVisibility());
		assertEquals(View.VISIBLE, picker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android")).getVisibility());
		assertEquals("2024年5月", text(R.id.tv_coupon_day));
		// Each row reads name, sent count and used count: the 5元 type was sent twice and one of
		// those was used.
		assertEquals(Arrays.asList("2元停车券 1 0", "5元停车券 2 1"), rows());

		// Day mode keeps the picked date and narrows the range to that day, so the coupons of
		// 2024-05-10 still show.
		tab.findViewById(R.id.rdBtn_Day).performClick();
		host.settle();
		assertEquals("2024年5月10日", text(R.id.tv_coupon_day));
		assertEquals(Arrays.asList("2元停车券 1 0", "5元停车券 2 1"), rows());

		// A day without coupons shows the empty panel and hides the list, rather than showing an
		// empty list.
		pickDate(2024, 5, 11);
		assertEquals("2024年5月11日", text(R.id.tv_coupon_day));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.rly_noCoupon).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.xListView).getVisibility());

		// Back in month mode the range widens to all of May again, so the coupons of the 10th
		// return and the empty panel hides.
		tab.findViewById(R.id.rdBtn_Month).performClick();
		host.settle();
		assertEquals("2024年5月", text(R.id.tv_coupon_day));
		assertEquals(View.GONE, tab.findViewById(R.id.rly_noCoupon).getVisibility());
		assertEquals(Arrays.asList("2元停车券 1 0", "5元停车券 2 1"), rows());
	}

	@Test
	public void pullingRefreshesAndAFailedLoadOffersARetry() throws Exception {
		openTab();
		send(1);
		// The tab opens in month mode, so picking today counts the coupon just sent in the current
		// month's rows.
		pickToday();
		assertEquals(Arrays.asList("2元停车券 1 0"), rows());

		send(1);
		// The pull makes the tab reload, so the second coupon raises the count from 1 to 2.
		pull();
		assertEquals(Arrays.asList("2元停车券 2 0"), rows());

		// The URL is kept so it can be restored; port 1 on localhost is expected to refuse, and
		// the no-network panel should replace the list.
		String url = ServerConfig.getServerUrl();
		PreferenceStore.putString("SP_SYSCONFIG", "SERVER_URL", "http://localhost:1/MobileParkServer");
		pull();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.rly_noNet).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.xListView).getVisibility());

		// The URL is restored before tapping retry, so the reload succeeds, hides the no-network
		// panel and shows the unchanged counts.
		PreferenceStore.putString("SP_SYSCONFIG", "SERVER_URL", url);
		tab.findViewById(R.id.lly_countRefresh).performClick();
		host.settle();
		assertEquals(View.GONE, tab.findViewById(R.id.rly_noNet).getVisibility());
		assertEquals(Arrays.asList("2元停车券 2 0"), rows());
	}

	@Test
	public void aRowOpensItsCouponsAndTheFooterLoadsTheNextPage() throws Exception {
		openTab();
		// Sixteen coupons of one type today: the detail lists them newest first, 15 to a page, so
		// the first row is the last plate sent, 京D00016.
		send(16);
		pickToday();
		CouponCountDetailActivity detail = openDetail("2元停车券");
		assertEquals(15, CouponCountDetailActivity.getAdapter(detail).getCount());
		assertEquals("京D00016", plate(detail, 0));

		// deleted rows stay in place, so the next page still starts after the 15 shown
		delete(detail, row(detail, 0));
		TextView footer = footer(detail);
		assertEquals("查看更多", footer.getText().toString());
		// Tapping 查看更多 loads the next page: 16 coupons in all, the oldest, 京D00001, at index 15,
		// and the footer hides since nothing is left to load.
		footer.performClick();
		host.settle();
		assertEquals(16, CouponCountDetailActivity.getAdapter(detail).getCount());
		assertEquals("京D00001", plate(detail, 15));
		assertEquals(View.GONE, footer(detail).getVisibility());
	}

	@Test
	public void onlyAnUnusedCouponCanBeDeletedAndItsRowShowsIt() {
		openTab();
		pickDate(2024, 5, 10);
		CouponCountDetailActivity detail = openDetail("5元停车券");
		assertEquals(2, CouponCountDetailActivity.getAdapter(detail).getCount());
		View used = row(detail, 1);
		// The row's tag holds its coupon, so index 1 is checked to be the used one before it is
		// long-pressed.
		assertEquals(1, ((AppParkeleDiscont) used.getTag()).getHasused());

		// A used coupon opens no popup on a long press, so it has no way to the delete action.
		longPress(detail, used);
		assertNull(shadowOf(AppHost.app()).getLatestPopupWindow());

		View unused = row(detail, 0);
		delete(detail, unused);
		assertEquals("停车券删除成功", ShadowToast.getTextOfLatestToast());
		// The same row view is kept after the delete and only its status text changes.
		assertEquals("已删除", ((TextView) unused.findViewById(R.id.tv_issue_status)).getText().toString());

		// The title leads back to the tab, whose 5元 row now counts 1 sent and 1 used: the deleted
		// coupon drops out of the count.
		detail.findViewById(R.id.home_title).performClick();
		host.settle();
		assertEquals(Arrays.asList("2元停车券 1 0", "5元停车券 1 1"), rows());
	}

	private void openTab() {
		MainActivity main = host.login("13800000001", false);
		main.findViewById(R.id.lly_statistics).performClick();
		host.settle();
		// Kept in tab for all helpers; a detail screen opened later does not replace it.
		tab = main.findViewById(R.id.fStatistics);
	}

	/** Sends coupons of 2元停车券 (discount 101) from another device, plates 京D00001 upwards. */
	private void send(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			// userID and appUserID are both 1001 with the logged-in user's password, so each
			// coupon counts as sent from park 1 by that merchant and appears in the tab's rows.
			String reply = host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(),
					"appUserID", "1001", "toAppUserID", "0", "parkID", "1", "discountID", "101",
					"plate", String.format("京D%05d", sentCount + 1));
			// A refused send stops the test with the server's reply as the failure message.
			assertTrue(reply, reply.contains("\"success\":true"));
			// sentCount grows only after a success, so plates stay consecutive: three calls give
			// 京D00001 to 京D00003.
			sentCount++;
		}
	}

	private void pickToday() {
		Calendar now = Calendar.getInstance();
		// Calendar months are zero-based, so one is added to fit pickDate's one-based month, which
		// pickDate takes off again.
		pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
	}

	/** Picks a date (month one-based) in the tab's date picker dialog. */
	private void pickDate(int year, int month, int day) {
		tab.findViewById(R.id.tv_coupon_day).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month: month 5 becomes 4, which is May.
		dialog.updateDate(year, month - 1, day);
		// Only the positive button applies the date; settle then lets the tab react to it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
	}

	/** Drags the list down from its top and lets go. */
	private void pull() {
		ListView list = (ListView) tab.findViewById(R.id.xListView);
		long t = System.currentTimeMillis();
		// All three events share down time t: down at y 10, a move to y 400 and up there, a
		// 390-pixel downward drag the test relies on to trigger the list's refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 400, 0));
		host.settle();
	}

	private String text(int id) {
		return ((TextView) tab.findViewById(id)).getText().toString();
	}

	/** The statistics rows shown: name, sent, used. */
	private List<String> rows() {
		ListView list = (ListView) tab.findViewById(R.id.xListView);
		// A hidden list fails here, so every rows() call also asserts the list is showing.
		assertEquals(View.VISIBLE, list.getVisibility());
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Children without a tag are not counted; only children laid out on screen are read at
			// all.
			if (row.getTag() != null) {
				rows.add(text(row, R.id.tv_discountName) + " " + text(row, R.id.tv_totalNum) + " " + text(row, R.id.tv_hasused));
			}
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the statistics row of a coupon type and returns the detail screen the app opened. */
	private CouponCountDetailActivity openDetail(String name) {
		ListView list = (ListView) tab.findViewById(R.id.xListView);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.getTag() != null && text(row, R.id.tv_discountName).equals(name)) {
				int position = list.getPositionForView(row);
				// performItemClick goes through the list's item-click listener with the row's
				// adapter position and id, as a tap would; after settle the current screen is
				// taken to be the detail.
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				host.settle();
				return (CouponCountDetailActivity) host.current();
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** The row shown for the index-th coupon of the detail list. */
	private static View row(CouponCountDetailActivity detail, int index) {
		ListView list = CouponCountDetailActivity.getListView(detail);
		// getChildAt counts only views on screen, headers included: adding the header count and
		// subtracting the first visible position maps a data index to it, so index 0 with one
		// header and no scroll gives child 1.
		return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static String plate(CouponCountDetailActivity detail, int index) {
		// Reads the adapter's data rather than a view, so it also works for items not laid out.
		return ((AppParkeleDiscont) CouponCountDetailActivity.getAdapter(detail).getItem(index)).getPlate();
	}

	private static void longPress(CouponCountDetailActivity detail, View row) {
		ListView list = CouponCountDetailActivity.getListView(detail);
		int position = list.getPositionForView(row);
		// Calls the long-click listener directly with the row's adapter position instead of
		// sending touch events.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
	}

	/** Long-presses a row and taps 删除 in the popup. */
	private void delete(CouponCountDetailActivity detail, View row) {
		longPress(detail, row);
		PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
		// The popup must be showing, not only made, before its delete entry is tapped.
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.tv_coupon_delete).performClick();
		host.settle();
	}

	/** The load-more row under the detail list. */
	private static TextView footer(CouponCountDetailActivity detail) {
		ListView list = CouponCountDetailActivity.getListView(detail);
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		// Footers come after all headers and items in a HeaderViewListAdapter, so the last
		// position is the footer, whose first child is its text.
		ViewGroup row = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
		return (TextView) row.getChildAt(0);
	}
}
