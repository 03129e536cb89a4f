package cn.com.pelrara.mobileparkbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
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
	public void addedToAnActivityItShowsItsListAndAsksForTheUsersIdentities() {
		host.login("13800000001", false).finish();
		host.settle();
		final List<HttpResult> replies = new ArrayList<HttpResult>();
		AppHost.app().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replies.add((HttpResult) intent.getSerializableExtra("result"));
			}
		}, new IntentFilter("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE"));

		FragmentActivity activity = host.open(FragmentActivity.class);
		ServiceFragment fragment = new ServiceFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.settle();
		assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.xListView).getVisibility());
		assertEquals(1, replies.size());
		assertTrue(replies.get(0).isSuccess());
		assertNotNull(replies.get(0).getData().get("userOwnerList"));
	}
}
