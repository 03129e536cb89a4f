/*
 * Tests the older identity form, which gets a Park and an AppParkAuthType through its Intent, both
 * built by Gson from JSON text. The type's applyKey text yields one labelled input row per key,
 * and noNeedPlate decides whether the plate section is hidden. The first test logs a user in,
 * fills the rows, submits, and checks the toast, that the form closed, and the new record the
 * server returns for that user. The second opens a type with no applyKey and expects the plate
 * section alone.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity_BAK;

/** The older identity application form. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthBakTest {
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
	public void theFormSendsTheApplicationAndCloses() throws Exception {
		// Logs in, then finishes the main screen so that the form opened later is on its own.
		host.login("13800000003", false).finish();
		host.settle();
		Gson gson = new Gson();
		Intent intent = new Intent(AppHost.app(), IdentityAuthActivity_BAK.class);
		// Gson fills the Park's fields by name from the JSON; only the id and name are set.
		intent.putExtra("park", gson.fromJson("{\"parkID\":1,\"parkName\":\"万达广场停车场\"}", Park.class));
		// applyKey is a JSON array held inside a string and escaped twice, once for Java and once
		// for JSON, so the parsed field holds the text ["姓名","店铺名称"].
		intent.putExtra("authinfo", gson.fromJson(
				"{\"authTypeID\":11,\"authTypeName\":\"商户\",\"parkID\":1,\"noNeedPlate\":1,\"applyKey\":\"[\\\"姓名\\\",\\\"店铺名称\\\"]\"}",
				AppParkAuthType.class));
		IdentityAuthActivity_BAK form = host.open(IdentityAuthActivity_BAK.class, intent);
		// noNeedPlate 1 hides the plate section.
		assertEquals(View.GONE, form.findViewById(R.id.lly_bindplates).getVisibility());
		LinearLayout fields = (LinearLayout) form.findViewById(R.id.lly_authInfo);
		// Two applyKey entries give two rows in array order, so row 1 carries the second key's
		// label.
		assertEquals(2, fields.getChildCount());
		assertEquals("店铺名称", ((TextView) fields.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
		((EditText) fields.getChildAt(0).findViewById(R.id.etValue)).setText("王芳");
		((EditText) fields.getChildAt(1).findViewById(R.id.etValue)).setText("芳记小吃");

		form.findViewById(R.id.btnSubmit).performClick();
		host.settle();
		assertEquals("身份认证申请已发出，请等候批复!", ShadowToast.getTextOfLatestToast());
		// A successful submit closes the form.
		assertTrue(form.isDestroyed());
		// User 1003 is the one logged in for phone 13800000003; the new application must come back
		// from the server with the park, the type and state 1.
		assertTrue(host.call("/home/getUserAuth", "userID", "1003", "pwd", UserConfig.getUserPassword())
				.contains("\"parkID\":1,\"parkName\":\"万达广场停车场\",\"authTypeID\":11,\"authTypeName\":\"商户\",\"state\":1"));
	}

	@Test
	public void aTypeWithoutApplyKeysOpensWithThePlateAlone() {
		// No login happens here, so the form is opened without a signed-in user.
		Gson gson = new Gson();
		Intent intent = new Intent(AppHost.app(), IdentityAuthActivity_BAK.class);
		intent.putExtra("park", gson.fromJson("{\"parkID\":5,\"parkName\":\"望京SOHO停车场\"}", Park.class));
		// applyKey is left out of the JSON, so Gson leaves that field null, and noNeedPlate 0 asks
		// for the plate.
		intent.putExtra("authinfo", gson.fromJson(
				"{\"authTypeID\":51,\"authTypeName\":\"商户\",\"parkID\":5,\"noNeedPlate\":0}", AppParkAuthType.class));
		IdentityAuthActivity_BAK form = host.open(IdentityAuthActivity_BAK.class, intent);
		assertEquals(View.VISIBLE, form.findViewById(R.id.lly_bindplates).getVisibility());
		// With no applyKey there are zero input rows.
		assertEquals(0, ((LinearLayout) form.findViewById(R.id.lly_authInfo)).getChildCount());
	}
}
