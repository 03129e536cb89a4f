/*
 * Shows the current user's authorisation records in a pull-to-refresh list and opens the park
 * discount screen for approved ones. Loading is asynchronous: requestAuthStatus starts
 * NetAccessService with a broadcast code, and the reply with that action is handled in
 * handleFragment. handleFragment refills authList in place and notifies the adapter. authList is
 * the same instance ServiceAdapter renders, so it must be cleared and refilled, never reassigned.
 * Row taps read the record from the row's tag and only open ParkDiscountActivity for state 2.
 */
package cn.com.pelrara.mobileparkbusiness.parkservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.confusion.GotoAuthClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountActivity;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 车场服务
 * 
 */
public class ServiceFragment extends BaseFragment {
    private static final String TAG = ServiceFragment.class.getSimpleName();
    private static final int START_INDEX = 0;
    private static final int MAX_LOAD_COUNT = 5;
    public static int pageSize = 15;
    private View rootView;
    private Activity activity;

    /**
     * Shared by reference with ServiceAdapter; assigning a new list here would detach the adapter
     * from the data.
     */
    private List<AppUserAuth> authList = new ArrayList<AppUserAuth>();
    private List<AppUserAuth> pendingAuths = new ArrayList<>();
    private XListView listView;
    private ServiceAdapter adapter;

    private int pageIndex = START_INDEX;
    private int loadedCount = 0;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is stored before initViews because the progress dialog and the adapter are
        // built with it.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.service, container, false);
        initViews();
        // The request goes out after initViews, because the reply handler uses listView and
        // adapter.
        loadData();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleFragment(Intent intent) {
        Log.i(TAG, "onReceive" + intent.getAction());
        if ("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE".equals(intent.getAction())) {
            // Refresh is stopped on every reply with this action, failed ones included, so the
            // pull header never stays spinning.
            listView.stopRefresh();
            HttpResult result = (HttpResult) intent.getSerializableExtra("result");
            // On a failed result or a missing "userOwnerList" key, the previously shown list stays
            // unchanged.
            if (result != null && result.isSuccess() && result.getData().containsKey("userOwnerList")) {
                authList.clear();
                // The value must be a List of AppUserAuth; the cast is unchecked, so a wrong
                // element type fails later, when the adapter reads a row.
                authList.addAll((List<AppUserAuth>) result.getData().get("userOwnerList"));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With exactly one authorisation, and that one approved (state 2, as a row tap requires), it
     * jumps straight into the discount screen; otherwise it does nothing.
     */
    public void refresh() {
        if (authList.size() == 1 && authList.get(0).getState() == 2) {
            AppUserAuth authInfo = authList.get(0);
            startParkDiscount(authInfo);
        }
    }
    
    /**
     * 身份认证未选择车场提示框
     */
    private void showIdentityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("身份认证");
        builder.setMessage("你还没有选择停车场进行身份认证，是否现在进行?");
        // The listener receives this fragment; the negative button has no listener, so it only
        // closes the dialog.
        builder.setPositiveButton(R.string.button_positive, new GotoAuthClickListener(this));
        builder.setNegativeButton(R.string.button_negative, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initViews() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("认证身份查询中...");

        listView = (XListView) rootView.findViewById(R.id.xListView);
        adapter = new ServiceAdapter(activity, authList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows without a tag are ignored.
                if (view.getTag() != null) {
                    AppUserAuth authInfo = (AppUserAuth) view.getTag();

                    // Only an approved record (state 2) opens the discount screen; pending,
                    // rejected and any other state do nothing.
                    switch (authInfo.getState()) {
                    case 1:// 等待审核
                        break;
                    case 2:// 已通过
                        startParkDiscount(authInfo);
                        break;
                    case 3:// 未通过
                        break;
                    }
                }
            }
        });
        listView.setXListViewListener(new RefreshListener());
    }

    /**
     * Both the row tap and refresh use this; it passes the park ID, the park name and the auth
     * type ID as extras.
     */
    final void startParkDiscount(AppUserAuth authInfo) {
        Intent mIntent = new Intent(activity, ParkDiscountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", authInfo.getParkID());
        bundle.putString("parkName", authInfo.getParkName());
        bundle.putInt("authTypeID", authInfo.getAuthTypeID());
        mIntent.putExtras(bundle);
        activity.startActivity(mIntent);
    }

    /**
     * 检查是否已经有身份认证
     */
    private void loadData() {
        requestAuthStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * 网络请求认证身份状态
     */
    private void requestAuthStatus() {
        Intent serviceIntent = new Intent(activity, NetAccessService.class);
        serviceIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        serviceIntent.putExtra("method", "get");
        // A GET request whose userID and type extras are put as strings; the reply action matches
        // the one checked in handleFragment.
        serviceIntent.putExtra("url", ServerConfig.getServerUrl() + "/home/getUserAuthStatusFuncs");
        serviceIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE");
        serviceIntent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
        serviceIntent.putExtra("type", Integer.toString(2));
        activity.startService(serviceIntent);
    }

    public static Activity getHostActivity(ServiceFragment serviceFragment) {
        return serviceFragment.activity;
    }

    /**
     * 下拉刷新
     * 
     */
    class RefreshListener implements XListView.XListViewListener {
        @Override
        public void onRefresh() {
            requestAuthStatus();
        }

        @Override
        public void onLoadMore() {
        }
    }
}
