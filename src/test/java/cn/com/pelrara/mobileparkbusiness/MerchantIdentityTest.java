/*
 * Tests the merchant identity flow across three screens: 我的认证 lists the user's identities, the
 * park chooser searches parks and checks each one, and the application form takes the values.
 * openMyCertify and openChoosePark log in and walk the taps to reach a screen. submitPark
 * searches, taps the matching row and submits it. rows turns the list's data rows into text, back
 * taps the on-screen 返回 control, and fields and labels read the form's input rows. Users
 * 13800000001 and 13800000003 are used because the server answers them differently: the first
 * already holds identities, the second holds none.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity;
import cn.com.pelrara.mobileparkbusiness.person.ChooseParkActivity;
import cn.com.pelrara.mobileparkbusiness.person.MyCertifyActivity;

/** My certifications and applying for the merchant identity (商户) at a park. */
@RunWith(RobolectricTestRunner.class)
public class MerchantIdentityTest {
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Logs in and opens 我的认证 from the personal tab. */
	private MyCertifyActivity openMyCertify(String phone) {
		MainActivity main = host.login(phone, false);
		main.findViewById(R.id.lly_personcenter).performClick();
		// Taps the personal tab first so that 我的认证 can be reached, then settles so the new screen
		// is current before the cast.
		main.findViewById(R.id.personCenter_mycertify).performClick();
		host.settle();
		return (MyCertifyActivity) host.current();
	}

	/** Opens the park choice from the + of 我的认证. */
	private ChooseParkActivity openChoosePark(String phone) {
		// The + on 我的认证 leads to the park chooser; the cast fails if any other screen opens.
		openMyCertify(phone).findViewById(R.id.img_add_auth).performClick();
		host.settle();
		return (ChooseParkActivity) host.current();
	}

	/** Types a name, taps the found park of that name, and submits it. */
	private void submitPark(ChooseParkActivity choose, String search, String parkName) {
		((EditText) choose.findViewById(R.id.etPark)).setText(search);
		// Settling after the text change lets the search fill the list before it is read.
		host.settle();
		ListView list = (ListView) choose.findViewById(R.id.xListView);
		List<String> rows = rows(list);
		// The whole row text must equal the park name, so a park row is expected to show only its
		// name.
		int position = rows.indexOf(parkName);
		// The row texts go into the failure message, which shows what the search did find.
		assertTrue(rows.toString(), position >= 0);
		// The index counts tagged rows only, yet it is used as the adapter position and the id;
		// the two agree while no untagged row comes before it. getView with a null convertView
		// builds a fresh row to pass as the clicked view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		assertEquals(parkName, ((EditText) choose.findViewById(R.id.etPark)).getText().toString());
		// Picking a park copies its name into the search box and hides the result list.
		assertEquals(View.GONE, list.getVisibility());
		choose.findViewById(R.id.btn_submit).performClick();
		host.settle();
	}

	/** The texts of each data row (rows with a tag), joined by spaces. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are built from the adapter, not taken from the screen, so rows that are not
			// laid out are read too.
			View row = adapter.getView(i, null, list);
			// Rows without a tag are skipped; only tagged rows count as data.
			if (row.getTag() != null) {
				// Texts are joined by single spaces; a row showing park, type, date and state
				// becomes "park type date state", as in the first test's expected list.
				rows.add(String.join(" ", texts(row, new ArrayList<String>())));
			}
		}
		return rows;
	}

	private static List<String> texts(View view, List<String> texts) {
		// Empty texts are left out, so the joined string never has two spaces together.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// Depth first in child order, so the texts keep the on-screen reading order of nested
		// layouts.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
		return texts;
	}

	private static void back(Activity activity) {
		// Takes the first touchable whose content description is 返回; String.valueOf turns a
		// missing description into "null", which never matches.
		for (View view : activity.getWindow().getDecorView().getTouchables()) {
			if ("返回".contentEquals(String.valueOf(view.getContentDescription()))) {
				view.performClick();
				return;
			}
		}
		// Throws when the screen has no such control, so the test fails where the back tap was
		// expected.
		throw new AssertionError("no back button");
	}

	/** The label → input rows of the application form, in order. */
	private static List<EditText> fields(IdentityAuthActivity auth) {
		List<EditText> fields = new ArrayList<EditText>();
		ViewGroup info = (ViewGroup) auth.findViewById(R.id.lly_authInfo);
		for (int i = 0; i < info.getChildCount(); i++) {
			// Each child of lly_authInfo must hold an etValue, or the cast fails.
			fields.add((EditText) info.getChildAt(i).findViewById(R.id.etValue));
		}
		return fields;
	}

	private static String labels(IdentityAuthActivity auth) {
		List<String> labels = new ArrayList<String>();
		for (EditText field : fields(auth)) {
			// The label is looked up in the input's direct parent, so each label and input must
			// share that parent.
			labels.add(((TextView) ((View) field.getParent()).findViewById(R.id.tv_name)).getText().toString());
		}
		// List.toString gives the "[a, b, c]" form that the tests compare against.
		return labels.toString();
	}

	@Test
	public void myCertificationsListTheMerchantIdentitiesWithStateAndDate() {
		MyCertifyActivity certify = openMyCertify("13800000001");
		// User 13800000001 holds two merchant identities, one approved and one rejected, each
		// shown with its date and state.
		assertEquals("[万达广场停车场 商户 2024-03-01 已通过, 西单大悦城停车场 商户 2024-02-20 未通过]",
				rows((ListView) certify.findViewById(R.id.xlist_mycertify)).toString());
		assertEquals(View.GONE, certify.findViewById(R.id.lly_noAuth).getVisibility());

		// the list is asked for again when the screen comes back
		certify.findViewById(R.id.img_add_auth).performClick();
		host.settle();
		// The server is stopped before going back, so the reload on return fails and the failure
		// toast appears.
		host.server.stop();
		back(host.current());
		host.settle();
		assertSame(certify, host.current());
		assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
		// the failed reload leaves no rows in the list
		ListView list = (ListView) certify.findViewById(R.id.xlist_mycertify);
		// After the failed reload only header and footer views remain, so the list's count equals
		// their sum.
		assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());
	}

	@Test
	public void applyingAtAParkFromMyCertificationsAddsAPendingIdentity() {
		MyCertifyActivity certify = openMyCertify("13800000003");
		ListView list = (ListView) certify.findViewById(R.id.xlist_mycertify);
		// User 13800000003 has no identities, so the list is empty and the no-identity hint is
		// visible.
		assertEquals(0, rows(list).size());
		assertEquals(View.VISIBLE, certify.findViewById(R.id.lly_noAuth).getVisibility());

		certify.findViewById(R.id.img_add_auth).performClick();
		host.settle();
		ChooseParkActivity choose = (ChooseParkActivity) host.current();
		submitPark(choose, "国贸", "国贸商城停车场");
		IdentityAuthActivity auth = (IdentityAuthActivity) host.current();
		// This park's merchant type asks for three values and no plate.
		assertEquals("[姓名, 店铺名称, 联系电话]", labels(auth));
		assertEquals(View.GONE, auth.findViewById(R.id.lly_bindplates).getVisibility());

		List<EditText> fields = fields(auth);
		fields.get(0).setText("王芳");
		fields.get(1).setText("芳记面馆");
		fields.get(2).setText("13800000003");
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// The date is taken before the submit and again after it, and the row may show either; a
		// test that runs across midnight still passes.
		String before = day.format(new Date());
		auth.findViewById(R.id.btnSubmit).performClick();
		host.settle();
		// A successful submit hides the form and shows the success panel on the same screen.
		assertEquals(View.VISIBLE, auth.findViewById(R.id.rly_authSuccess).getVisibility());
		assertEquals(View.GONE, auth.findViewById(R.id.scv_authinfo).getVisibility());

		back(auth);
		host.settle();
		// Going back from the success panel also closes the park chooser and returns to the same
		// 我的认证 instance.
		assertTrue(choose.isDestroyed());
		assertSame(certify, host.current());
		String row = rows(list).toString();
		// The list is reloaded on return and shows the new identity as 正在审批 with the submit date.
		assertTrue(row, row.equals("[国贸商城停车场 商户 " + before + " 正在审批]")
				|| row.equals("[国贸商城停车场 商户 " + day.format(new Date()) + " 正在审批]"));
		assertEquals(View.GONE, certify.findViewById(R.id.lly_noAuth).getVisibility());
	}

	@Test
	public void eachParkIsCheckedForTheMerchantIdentityAndTheUsersOwn() {
		ChooseParkActivity choose = openChoosePark("13800000001");
		((EditText) choose.findViewById(R.id.etPark)).setText("虹桥");
		host.settle();
		// A search with no match shows only a toast.
		assertEquals("抱歉,未查到包含该名称的停车场", ShadowToast.getTextOfLatestToast());

		submitPark(choose, "万达", "万达广场停车场");
		// A park where this user is already approved shows a toast and stays on the chooser, which
		// still has loaded both of the park's identity types.
		assertEquals("你已通过身份认证", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ChooseParkActivity.getAuthTypes(choose).size());
		assertSame(choose, host.current());

		// a park where the user holds no identity yet
		submitPark(choose, "国贸", "国贸商城停车场");
		IdentityAuthActivity auth = (IdentityAuthActivity) host.current();
		assertEquals("[姓名, 店铺名称, 联系电话]", labels(auth));
		// Leaving the form without submitting counts as a failed application: the chooser stays
		// open and shows the failure toast.
		back(auth);
		host.settle();
		assertEquals("商户身份申请失败，请重新申请!", ShadowToast.getTextOfLatestToast());
		assertSame(choose, host.current());

		// a park without the merchant identity
		submitPark(choose, "银泰", "银泰中心停车场");
		// A park that has no merchant type is refused before any form opens.
		assertEquals("此车场不包含商户身份", ShadowToast.getTextOfLatestToast());
		assertSame(choose, host.current());
	}

	@Test
	public void anIncompleteApplicationShowsTheFailureAndCanBeMadeAgain() {
		ChooseParkActivity choose = openChoosePark("13800000003");
		submitPark(choose, "国贸", "国贸商城停车场");
		IdentityAuthActivity auth = (IdentityAuthActivity) host.current();
		// Only the first of the three values is filled, which the submit turns into the failure
		// panel.
		fields(auth).get(0).setText("王芳");
		auth.findViewById(R.id.btnSubmit).performClick();
		host.settle();
		assertEquals(View.VISIBLE, auth.findViewById(R.id.rly_authFail).getVisibility());
		assertEquals(View.GONE, auth.findViewById(R.id.rly_authSuccess).getVisibility());

		back(auth);
		host.settle();
		assertEquals("商户身份申请失败，请重新申请!", ShadowToast.getTextOfLatestToast());
		assertSame(choose, host.current());
		// The chooser stays open after a failure, so the user can apply again.
		assertFalse(choose.isFinishing());
	}

	@Test
	public void aTypeThatNeedsAPlateWaitsForItBeforeApplying() {
		ChooseParkActivity choose = openChoosePark("13800000003");
		submitPark(choose, "望京", "望京SOHO停车场");
		IdentityAuthActivity auth = (IdentityAuthActivity) host.current();
		// A type that needs a plate shows the plate section and no input rows, with the form
		// visible and neither result panel shown yet.
		assertEquals(View.VISIBLE, auth.findViewById(R.id.lly_bindplates).getVisibility());
		assertEquals("[]", labels(auth));
		assertEquals(View.VISIBLE, auth.findViewById(R.id.scv_authinfo).getVisibility());
		assertEquals(View.GONE, auth.findViewById(R.id.rly_authSuccess).getVisibility());
		assertEquals(View.GONE, auth.findViewById(R.id.rly_authFail).getVisibility());

		((EditText) auth.findViewById(R.id.et_Plate)).setText("京n12345");
		auth.findViewById(R.id.btnSubmit).performClick();
		host.settle();
		// After a plate is entered, the submit goes through to the success panel even though the
		// plate was typed with a lowercase letter.
		assertEquals(View.VISIBLE, auth.findViewById(R.id.rly_authSuccess).getVisibility());
	}
}
