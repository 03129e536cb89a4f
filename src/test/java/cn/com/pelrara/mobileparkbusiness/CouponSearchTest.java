/*
 * Checks the list of coupons the merchant issued at park 1. open logs in, closes the main screen,
 * issues the requested number of extra coupons through the server, and opens CouponSerarchActivity
 * with parkID 1. The first test pages with the footer's more row and checks that an empty page
 * leaves the rows alone and hides that row. The second long-presses a used row and then an unused
 * one. It deletes the unused coupon from the popup and checks the row and the server's reply.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.coupon.CouponSerarchActivity;

/** The issued coupons of the merchant at a park, with load more and delete. */
@RunWith(RobolectricTestRunner.class)
public class CouponSearchTest {
	private AppHost host;
	/**
	 * screen and list are set by open, which every test must call before rows or loadMore.
	 */
	private CouponSerarchActivity screen;
	private ListView list;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Logs the merchant in, issues more coupons, leaves the main screen and opens the coupon list for park 1. */
	private void open(int more) throws Exception {
		host.login("13800000001", false).finish();
		host.settle();
		issue(more);
		Intent intent = new Intent(AppHost.app(), CouponSerarchActivity.class);
		intent.putExtra("parkID", 1);
		screen = host.open(CouponSerarchActivity.class, intent);
		list = (ListView) screen.findViewById(R.id.xListView);
	}

	/** Issues coupons to plates 京D00001… as the merchant's other device would. */
	private void issue(int count) throws Exception {
		for (int i = 1; i <= count; i++) {
			// %05d pads the index, so i = 27 gives 京D00027. unique runs u1, u2 … so each call is
			// its own issue.
			host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(), "appUserID", "1001",
					"parkID", "1", "discountID", "103", "plate", String.format("京D%05d", i), "unique", "u" + i, "authTypeID", "11");
		}
	}

	/** The coupon rows the list holds (without its header and footer). */
	private int rows() {
		// For example, 17 adapter items with one header and one footer give 15 coupon rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Taps the footer's "more" row. */
	private void loadMore() {
		// The footer is the adapter's last item. Building its view fresh shows its current state.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals("查看更多", ((TextView) ((ViewGroup) footer).getChildAt(0)).getText().toString());
		((ViewGroup) footer).getChildAt(0).performClick();
		host.settle();
	}

	@Test
	public void issuedCouponsAreListedAndMorePagesAppend() throws Exception {
		open(27);
		// 27 new coupons plus the 3 the server already holds make 30. The first page has 15,
		// newest first, so it opens with the last one issued.
		assertEquals(15, rows());
		AppParkeleDiscont first = (AppParkeleDiscont) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals("京D00027", first.getPlate());

		loadMore();
		// The second page appends the other 15. The last row is the oldest coupon, 京A12345.
		assertEquals(30, rows());
		AppParkeleDiscont last = (AppParkeleDiscont) list.getAdapter().getItem(list.getHeaderViewsCount() + 29);
		assertEquals("京A12345", last.getPlate());

		// the next page is empty: the list keeps its rows and asks for no more
		loadMore();
		assertEquals(30, rows());
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
	}

	@Test
	public void anUnusedCouponIsDeletedFromItsRow() throws Exception {
		open(0);
		assertEquals(3, rows());
		// rows are newest first: 京C11111 (unused), 京B67890 (unused), 京A12345 (used)
		View used = list.getChildAt(list.getHeaderViewsCount() + 2);
		// The listener is called directly with the row's view, its adapter position and the data
		// index 2.
		list.getOnItemLongClickListener().onItemLongClick(list, used, list.getHeaderViewsCount() + 2, 2);
		// Still null because no popup has been shown yet in this test.
		assertTrue(shadowOf(AppHost.app()).getLatestPopupWindow() == null);

		View row = list.getChildAt(list.getHeaderViewsCount() + 1);
		assertEquals("京B67890", ((TextView) row.findViewById(R.id.tv_coupon_plate)).getText().toString());
		list.getOnItemLongClickListener().onItemLongClick(list, row, list.getHeaderViewsCount() + 1, 1);
		PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Delete sends the request. settle lets it finish and the popup close.
		popup.getContentView().findViewById(R.id.tv_coupon_delete).performClick();
		host.settle();
		assertFalse(popup.isShowing());
		assertEquals("停车券删除成功", ShadowToast.getTextOfLatestToast());
		// Reads the row view held from before the delete, so the change shows in that same view.
		assertEquals("已删除", ((TextView) row.findViewById(R.id.tv_issue_status)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_use_status).getVisibility());
		// Queries the server directly. The record for this plate, customer 1004 and status 1 must
		// be gone from the reply.
		assertFalse(host.call("/home/queryParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(),
				"parkID", "1", "appUserID", "1001").contains("\"plate\":\"京B67890\",\"appUserID\":1004,\"parkID\":1,\"parkOperatorID\":501,\"status\":1"));
	}
}
