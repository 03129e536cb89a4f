/*
 * Shows the park passed in the "park" extra and, for each authorization type the park offers, the
 * current user's state in that type. onCreate registers AuthStateReceiver for two broadcast
 * actions and asks NetAccessService for the park's auth types. The static accessors expose the
 * activity's state and steps to code outside the class: storing the auth types, starting the
 * user-auth request, reaching userAuths and redrawing the rows. A tap on a row that is not
 * approved opens IdentityAuthActivity with the park and the tapped auth type.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.AuthStateReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of a park chosen on the map, with the park's identities and the user's state in each.
 * The park's auth types are requested first; AuthStateReceiver then asks for the user's auths, and
 * tapping an identity the user does not hold yet applies for it.
 */
public class ParkDetailInforActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = ParkDetailInforActivity.class.getSimpleName();
	private Park park;
	private ProgressDialog progressDialog;
	private LinearLayout authLayout;
	private LinearLayout authInfoLayout;
	/**
	 * Both lists start empty, so showAuthTypes draws no rows until setAuthTypes replaces this one.
	 */
	private List<AppParkAuthType> authTypes = new ArrayList<AppParkAuthType>();
	private List<AppUserAuth> userAuths = new ArrayList<AppUserAuth>();
	private BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_detail_infor);
		// The caller must supply a Park in the "park" extra; the lines below dereference it
		// directly.
		park = (Park) getIntent().getSerializableExtra("park");
		((TextView) findViewById(R.id.park_detail_name)).setText(park.getParkName());
		((TextView) findViewById(R.id.park_detail_addr)).setText(park.getAddress());
		((TextView) findViewById(R.id.park_detail_idlePark)).setText(Integer.toString(park.getSpaceCount()));
		authLayout = (LinearLayout) findViewById(R.id.lly_parkauth_layout);
		authInfoLayout = (LinearLayout) findViewById(R.id.lly_parkauthinfo);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中。。。");

		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST");
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH");
		// Registered before the first request is sent, so the response broadcast has a receiver
		// when it arrives.
		receiver = new AuthStateReceiver(this);
		registerReceiver(receiver, filter);
		requestParkAuthType();
	}

	@Override
	protected void onDestroy() {
		// Dismisses the loading dialog so it is not left attached to a window that is going away.
		progressDialog.dismiss();
		// Pairs with registerReceiver in onCreate, so the receiver stays registered for the
		// activity's whole life, not just while it is visible.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void requestParkAuthType() {
		Intent intent = new Intent(this, NetAccessService.class);
		// Each request names the broadcast action its response returns on, and both actions are in
		// the receiver's filter, so the two replies can be told apart by action.
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getParkAuthType");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST");
		intent.putExtra("parkID", Integer.toString(park.getParkID()));
		intent.putExtra("type", 2);
		startService(intent);
		// Shown on every request; it is reachable through getProgressDialog for whoever handles
		// the response.
		progressDialog.show();
	}

	private void requestUserAuth() {
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getUserAuth");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH");
		intent.putExtra("userID", UserConfig.getUserId());
		intent.putExtra("type", 2);
		startService(intent);
		progressDialog.show();
	}

	/**
	 * One row per auth type with the user's state in it; the last auth of a type decides the state.
	 */
	private void showAuthTypes() {
		authInfoLayout.removeAllViews();
		for (AppParkAuthType authType : authTypes) {
			// 0 stands for no matching auth and falls to the default case, which shows the apply
			// label.
			int state = 0;
			for (AppUserAuth auth : userAuths) {
				if (auth.getAuthTypeID() == authType.getAuthTypeID()) {
					// Example: auths of this type with states 3 and then 1 leave state 1, which
					// shows as under review.
					state = auth.getState();
				}
			}
			// Inflated with the parent so the row gets its layout params, but not attached here;
			// addView below attaches it.
			View row = getLayoutInflater().inflate(R.layout.parkdetail_auth_item, authInfoLayout, false);
			((TextView) row.findViewById(R.id.tv_authname)).setText(authType.getAuthTypeName());
			TextView stateText = (TextView) row.findViewById(R.id.tv_authstate);
			switch (state) {
			case 1:
				stateText.setText("正在审批");
				break;
			case 2:
				stateText.setText("已通过");
				break;
			case 3:
				stateText.setText("未通过");
				break;
			default:
				stateText.setText("申请");
				break;
			}
			// An approved identity needs no new application.
			if (state != 2) {
				// The tag carries the auth type that onClick reads back.
				row.setTag(authType);
				row.setOnClickListener(this);
			}
			authInfoLayout.addView(row);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("park", park);
		// Rows get this listener only together with their tag, so the tag here is that row's
		// AppParkAuthType.
		bundle.putSerializable("authinfo", (AppParkAuthType) v.getTag());
		Intent intent = new Intent(this, IdentityAuthActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public static String getTag(ParkDetailInforActivity activity) {
		return TAG;
	}

	public static ProgressDialog getProgressDialog(ParkDetailInforActivity activity) {
		return activity.progressDialog;
	}

	public static View getAuthLayout(ParkDetailInforActivity activity) {
		return activity.authLayout;
	}

	@SuppressWarnings("unchecked")
	public static void setAuthTypes(ParkDetailInforActivity activity, ArrayList authTypes) {
		activity.authTypes = authTypes;
	}

	public static void triggerUserAuthRequest(ParkDetailInforActivity activity) {
		activity.requestUserAuth();
	}

	public static int getParkId(ParkDetailInforActivity activity) {
		return activity.park.getParkID();
	}

	/**
	 * Returns the live list, so a caller that fills it changes what showAuthTypes reads.
	 */
	public static List<AppUserAuth> getUserAuths(ParkDetailInforActivity activity) {
		return activity.userAuths;
	}

	/**
	 * Rebuilds every row from the current authTypes and userAuths, so call it after both are set.
	 */
	public static void refreshAuthTypes(ParkDetailInforActivity activity) {
		activity.showAuthTypes();
	}
}
