/*
 * Feeds push messages into the app the way the push SDK hands them over, then checks what follows.
 * Coupon and scan messages bring toasts and reloaded tabs, and service messages are stored behind
 * one shared notification. Other tests cover which screen a tapped notification opens, forced
 * logout, and registration of the device token with the test server. push wraps a message type and
 * its data, settles the main thread, idles every other looper and settles again.
 * PushMessageHandler.messageCount is static and counts pending messages, so setUp zeroes it.
 */
package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelrara.mobileparkbusiness.confusion.PushMessageHandler;
import cn.com.pelrara.mobileparkbusiness.confusion.SavedMsgStore;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.msg.MsgRouterActivity;
import cn.com.pelrara.mobileparkbusiness.person.MyCertifyActivity;

/** Push messages, their notification, forced logout by push and push registration. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The merchant account the pushes target; its server user id is 1001 in the calls and lookups
	 * below.
	 */
	private static final String MERCHANT = "13800000001";
	private AppHost host;

	@Before
	public void setUp() {
		host = new AppHost();
		// a new process has no pending messages
		PushMessageHandler.messageCount = 0;
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Delivers a message as the push SDK does, and waits for MsgPushService's worker thread and what follows. */
	private void push(String type, String data) throws Exception {
		// The type and data are put into a custom JSON string nested as body.custom, the envelope
		// handed to handleMessage.
		String custom = new JSONObject().put("MsgType", type).put("MsgData", data).toString();
		PushAgent.getInstance(AppHost.app()).handleMessage(new JSONObject().put("body", new JSONObject().put("custom", custom)).toString());
		host.settle();
		// Work queued on other loopers does not run when the main looper settles, so each is
		// idled; the second settle runs what they posted back.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper != Looper.getMainLooper()) {
				shadowOf(looper).idle();
			}
		}
		host.settle();
	}

	private static Notification notification() {
		NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Only this id is looked up, and each test reads the latest message's text under it, so a
		// new message replaces the shown notification; null means none is showing.
		return shadowOf(nm).getNotification(20150524);
	}

	/** Taps the posted notification. */
	private void tapNotification() {
		// Opens the router activity with the intent saved in the notification's PendingIntent, as
		// a tap on it would.
		host.open(MsgRouterActivity.class, shadowOf(notification().contentIntent).getSavedIntent());
	}

	private static String text(android.app.Activity root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void aCouponPushShowsItsMessageAndReloadsTheCouponAndStatisticsTabs() throws Exception {
		MainActivity main = host.login(MERCHANT, false);
		main.findViewById(R.id.lly_statistics).performClick();
		host.settle();
		// Before the push the statistics tab has no row for this coupon.
		assertFalse(AppHost.texts(main).contains("5元停车券"));
		// the park's system sends a coupon on the merchant's account, then tells the app by push
		host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(), "appUserID", "1001",
				"parkID", "1", "discountID", "103", "plate", "京A12345");

		// The push carries only the message text; the new balance and the statistics row come from
		// the tabs reloading from the server after it.
		push("parkDiscountMsg", "{\"message\":\"京A12345已收到5元停车券\"}");
		assertEquals("京A12345已收到5元停车券", ShadowToast.getTextOfLatestToast());
		assertEquals("195.00元", text(main, R.id.tv_accountMoney));
		List<String> statistics = AppHost.texts(main);
		// In the statistics tab the count follows the coupon's name, so the text right after it is
		// read.
		assertEquals("1", statistics.get(statistics.indexOf("5元停车券") + 1));
	}

	@Test
	public void scanAndRefreshPushesUpdateTheCouponTab() throws Exception {
		MainActivity main = host.login(MERCHANT, false);
		((Spinner) main.findViewById(R.id.spnDiscountName)).setSelection(2);
		host.settle();
		// Index 2 of the coupon spinner selects the type whose remaining count the sendCoupons
		// push below lowers from 98 to 97.
		assertEquals("剩余98张", text(main, R.id.tv_discountLimit));

		// another operator's coupon of the selected type counts against what is left
		push("sendCoupons", "{\"couponID\":103,\"couponName\":\"5元停车券\"}");
		assertEquals("剩余97张", text(main, R.id.tv_discountLimit));

		host.call("/home/sendParkDiscount", "userID", "1001", "pwd", UserConfig.getUserPassword(), "appUserID", "1001",
				"parkID", "1", "discountID", "101", "plate", "京A12345");
		push("scanDiscountMsg", "{\"message\":\"京A12345已领取2元停车券\"}");
		assertEquals("京A12345已领取2元停车券", ShadowToast.getTextOfLatestToast());
		assertEquals("198.00元", text(main, R.id.tv_accountMoney));
	}

	@Test
	public void serviceMessagesAreStoredAndShownAsOneNotification() throws Exception {
		host.login(MERCHANT, false);
		push("parkMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		assertEquals("万达广场停车场:今日车位已满.请点击查看.", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The message is saved as well as shown in the notification.
		assertEquals(1, SavedMsgStore.getParkInfos(0, 1).size());

		push("carMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"plate\":\"京A12345\",\"type\":1,\"carState\":2,\"msgTime\":\"2024-05-10 09:05:00\"}");
		// The car message's text replaces the park message's under the same notification instead
		// of posting a second one.
		assertEquals("京A12345:您的车辆-京A12345进入万达广场停车场.请点击查看.", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(1, SavedMsgStore.getCarMsgs(0, "京A12345").size());
		assertEquals(4, SavedMsgStore.getServiceItems(0).size());

		push("visitorCarMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"plate\":\"京B67890\",\"type\":2,\"msgTime\":\"2024-05-10 09:10:00\"}");
		assertEquals("京B67890:您的访客车辆-京B67890离开***停车场.请点击查看.", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Each of the three pushes added one to the pending count.
		assertEquals(3, PushMessageHandler.messageCount);
	}

	@Test
	public void eachParkKeepsItsOwnStoredMessages() throws Exception {
		host.login(MERCHANT, false);
		push("parkMsg", "{\"parkID\":11,\"parkName\":\"南站停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 08:00:00\"}");
		// the eleventh message of park 1 is stored beside park 11's first
		for (int i = 0; i < 11; i++) {
			push("parkMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		}
		// The park 11 message pushed first must still come back as the first entry of this query
		// after park 1 has received eleven messages of its own.
		assertEquals(11, SavedMsgStore.getParkInfos(0, 11).get(0).getParkID());
	}

	@Test
	public void tappingAnIdentityNotificationOpensMyCertifications() throws Exception {
		host.login(MERCHANT, false);
		push("authMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"您的商户认证已通过\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		assertEquals("万达广场停车场:您的商户认证已通过.请点击查看.", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		tapNotification();
		// Opening an identity message clears the notification and resets the pending count.
		assertTrue(host.current() instanceof MyCertifyActivity);
		assertNull(notification());
		assertEquals(0, PushMessageHandler.messageCount);
	}

	@Test
	public void otherNotificationsOpenTheMainScreen() throws Exception {
		MainActivity main = host.login(MERCHANT, false);
		// one park message: the main screen as it opens
		push("parkMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		tapNotification();
		MainActivity second = (MainActivity) host.current();
		// The tap opens a new main screen instead of bringing back the one already open.
		assertNotSame(main, second);
		assertEquals(View.VISIBLE, second.findViewById(R.id.fCoupon).getVisibility());

		// several messages: the main screen on the statistics tab
		push("parkMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		push("lockCarMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"车位已锁定\",\"msgTime\":\"2024-05-10 09:10:00\"}");
		tapNotification();
		MainActivity third = (MainActivity) host.current();
		assertNotSame(second, third);
		// With two pending messages the statistics tab is shown and the coupon tab is hidden.
		assertEquals(View.VISIBLE, third.findViewById(R.id.fStatistics).getVisibility());
		assertEquals(View.GONE, third.findViewById(R.id.fCoupon).getVisibility());
	}

	@Test
	public void anExitPushForcesLogout() throws Exception {
		host.login(MERCHANT, false);
		push("exitMsg", "{}");
		// The exit message ends the session: the login screen comes up, the stored login state is
		// cleared and a toast tells the user why.
		assertTrue(host.follow() instanceof LoginActivity);
		assertFalse(UserConfig.isLogin());
		assertEquals("用户在其它地方登录，您被迫下线", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushIsRegisteredWithTheServerAfterLoginAndOffAfterLogout() throws Exception {
		MainActivity main = host.login(MERCHANT, false);
		// Login sends the device token, platform type and OS release to the server's record of
		// user 1001.
		String token = UserConfig.getDeviceToken();
		assertFalse(token.isEmpty());
		assertEquals(token, serverUser(1001, "deviceToken"));
		assertEquals("1", serverUser(1001, "plateFormType"));
		assertEquals(Build.VERSION.RELEASE, serverUser(1001, "sysVersionNum"));

		main.findViewById(R.id.lly_personcenter).performClick();
		// Quitting asks for confirmation, and the dialog's positive button performs the logout.
		main.findViewById(R.id.personCenter_quit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		push("parkMsg", "{\"parkID\":1,\"parkName\":\"万达广场停车场\",\"msg\":\"今日车位已满\",\"msgTime\":\"2024-05-10 09:00:00\"}");
		// After logout a push posts no notification.
		assertNull(notification());
	}

	/** A field of the server's record of a user. */
	private String serverUser(int userID, String name) throws Exception {
		// The server's user list sits in private nested fields, which are read by name.
		Object data = field(field(host.server, "store"), "d");
		for (Object user : (List<?>) field(data, "users")) {
			// The cast unboxes the userID field; null is returned when no user has this id.
			if ((Integer) field(user, "userID") == userID) {
				return (String) field(user, name);
			}
		}
		return null;
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so a field declared in a
		// superclass throws NoSuchFieldException; setAccessible lets private fields be read.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
