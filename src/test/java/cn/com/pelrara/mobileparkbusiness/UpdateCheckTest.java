/*
 * Logs in through AppHost and checks what starting the main screen leads to: exactly one log entry
 * under the update agent's tag, no dialog on screen, the main screen still current and its coupon
 * view visible. A fresh host is made for the test and stopped after it.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.com.pelrara.mobileparkbusiness.home.MainActivity;

/** The update check the main screen makes when it starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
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
	public void theMainScreenChecksForAnUpdateAndCarriesOnWhenThereIsNone() {
		MainActivity main = host.login("13800000001", false);
		assertEquals(1, ShadowLog.getLogsForTag("UmengUpdateAgent").size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Either no dialog at all or one that is no longer showing counts as no update prompt.
		assertTrue(dialog == null || !dialog.isShowing());
		assertSame(main, host.current());
		assertEquals(View.VISIBLE, main.findViewById(R.id.fCoupon).getVisibility());
	}
}
