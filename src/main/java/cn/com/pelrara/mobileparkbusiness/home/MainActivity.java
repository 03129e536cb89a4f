/*
 * Runs the app's main screen: three tabs for discounts, statistics and the personal center, each a
 * fragment in its own FrameLayout, with only one shown at a time. onCreate builds the tabs,
 * registers one broadcast receiver for a long list of app actions, starts the location and network
 * services, may send an automatic login request through the network service, and sets up push and
 * analytics. Tab clicks go through onClick, which sends a user who is not logged in to
 * LoginActivity for a result and otherwise hands the view's tag to switchPage. switchPage restyles
 * every tab and shows only the chosen one. Pressing back twice within two seconds leaves the app,
 * and onDestroy unregisters the receiver and stops the services.
 */
package cn.com.pelrara.mobileparkbusiness.home;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.BaseFragmentActivity;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.UserBO;
import cn.com.pelrara.mobileparkbusiness.confusion.IntParser;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.MainFragmentListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MainActivityReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.MainLogoutListener;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.msg.MsgPushService;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;
import cn.com.pelrara.mobileparkbusiness.parkdiscount.StatisticsFragment;
import cn.com.pelrara.mobileparkbusiness.person.PersonlCenterFragment;
import cn.com.pelrara.mobileparkbusiness.receiver.LocationService;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener
{
    /**
     * Request codes for LoginActivity, one per tab that can ask for login. They differ from 0,
     * which onActivityResult treats as a scanned-code result, and onActivityResult handles none of
     * them itself.
     */
    public static final int		REQUEST_STATISTICS_LOGIN		= 1;
    private static final int	REQUEST_PERSON_LOGIN			= 2;
    private static final int	REQUEST_COUPON_LOGIN			= 3;

    private static final String	TAG								= MainActivity.class.getSimpleName();

    /**
     * Static, so the time of the last back press outlives this activity instance for as long as
     * the process runs; 0 makes the first press always count as a first press.
     */
    private static long			lastBackPressTime				= 0;
    public static final String	EXTRA_TITLE						= "title";

    // Tabs
    private int[][]				tabIconResources				= new int[3][2];
    /**
     * tabIcons, tabLayouts, tabTextViews, tabIconResources and fragments all share one index order
     * (0 discount, 1 statistics, 2 personal center), and switchPage relies on it; the arrays are
     * sized 3, so adding a tab means growing each of them.
     */
    private List<ImageView>		tabIcons;
    private List<FrameLayout>	tabLayouts;
    private ImageView			couponIcon, statisticsIcon, personCenterIcon;
    private TextView[]			tabTextViews					= new TextView[3];
    private BaseFragment.FragmentListener	fsListener;
    private BroadcastReceiver	actionReceiver					= null;
    private FrameLayout			couponLayout, statisticsLayout, personCenterLayout;
    private LinearLayout		couponTab, statisticsTab, personCenterTab;
    private AlertDialog			alertDialog						= null;
    private FragmentManager		fragmentManager					= null;
    /**
     * A synchronized wrapper makes single calls atomic, but code that iterates over it still has
     * to lock on the list itself.
     */
    private List<BaseFragment>	fragments						= Collections.synchronizedList(new ArrayList<BaseFragment>());
    /**
     * Filled once in initViews with the same three fragments; later changes to fragments do not
     * reach it.
     */
    private List<BaseFragment>	fragmentsBackup					= Collections.synchronizedList(new ArrayList<BaseFragment>());
    /**
     * True only between onResume and onPause; read through isResumeStatus.
     */
    private boolean				resumed;

    private boolean				initialized						= true;
    private int					currentPage						= 0;
    private Handler				handler							= new Handler();

    public static String getLogTag()
    {
        return TAG;
    }

    /**
     * Static accessors that take the activity as an argument and hand its private listener and
     * fragment list to outside code.
     */
    public static BaseFragment.FragmentListener getFsListener(MainActivity activity)
    {
        return activity.fsListener;
    }

    /**
     * Returns the live synchronized list as a raw List, so callers change the activity's own list,
     * not a copy.
     */
    public static List getFragments(MainActivity activity)
    {
        return activity.fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        // initViews must run first because handleIntentExtras clicks statisticsTab. The receiver
        // is registered before autoLogin runs, so the BROADCAST_LOGIN action named in its request
        // is already being listened for.
        initViews();
        registerActionReceiver();
        startServices();
        autoLogin();
        handleIntentExtras();
        PelraraApplication.getInstance().setHomeActivityCreated(true,this);

        PushAgent.getInstance(this).onAppStart();//push
        PushAgent.getInstance(this).setPushIntentServiceClass(MsgPushService.class);

        // The JSON device string is only logged; it may be null if getDeviceInfo caught an
        // exception.
        String deviceInfo = getDeviceInfo(this);
        Log.e("getDeviceInfo",String.valueOf(deviceInfo));
        UmengUpdateAgent.update(this);
        UpdateConfig.setDebug(true);
    }

    /**
     * Returns the tab index last set by switchPage, not a fragment; it stays 0 until a page is
     * switched.
     */
    public int getCurFragment()
    {
        return currentPage;
    }

    private void initViews()
    {
        // 优惠券，统计，个人中心
        tabIconResources[0] = new int[] {R.drawable.coupon_unchecked, R.drawable.coupon_checked};
        // Index [0] of each pair is the unselected icon and [1] the selected one; switchPage picks
        // between them per tab.
        tabIconResources[1] = new int[] {R.drawable.statistics_unchecked, R.drawable.statistics_checked};
        tabIconResources[2] = new int[] {R.drawable.personal_unchecked, R.drawable.personal_checked};

        // Text views go in the same order as the tab lists, so switchPage can color
        // tabTextViews[j] together with tab j.
        tabTextViews[0] = (TextView) this.findViewById(R.id.txtCoupon);
        tabTextViews[1] = (TextView) this.findViewById(R.id.txtStatistics);
        tabTextViews[2] = (TextView) this.findViewById(R.id.txtPersonCenter);

        // Get data in frames of each tab
        tabIcons = new ArrayList<ImageView>();
        tabLayouts = new ArrayList<FrameLayout>();

        couponLayout = (FrameLayout) findViewById(R.id.fCoupon);
        tabLayouts.add(couponLayout);
        statisticsLayout = (FrameLayout) findViewById(R.id.fStatistics);
        tabLayouts.add(statisticsLayout);
        personCenterLayout = (FrameLayout) findViewById(R.id.fPersonCenter);
        tabLayouts.add(personCenterLayout);

        couponIcon = (ImageView) findViewById(R.id.tvCoupon);
        // Each tab's LinearLayout and icon carry the tab index as a tag. onClick reads it from the
        // clicked view and passes it to switchPage, so the tag must match the list position.
        couponIcon.setTag(0);
        couponTab = (LinearLayout) findViewById(R.id.lly_coupon);
        couponTab.setTag(0);
        couponTab.setOnClickListener(this);
        tabIcons.add(couponIcon);
        statisticsIcon = (ImageView) findViewById(R.id.tvStatistics);
        statisticsIcon.setTag(1);
        statisticsTab = (LinearLayout) findViewById(R.id.lly_statistics);
        statisticsTab.setTag(1);
        statisticsTab.setOnClickListener(this);
        tabIcons.add(statisticsIcon);
        personCenterIcon = (ImageView) findViewById(R.id.tvPersonCenter);
        personCenterIcon.setTag(2);
        personCenterTab = (LinearLayout) findViewById(R.id.lly_personcenter);
        personCenterTab.setTag(2);
        personCenterTab.setOnClickListener(this);
        tabIcons.add(personCenterIcon);

        // One listener instance, built around this activity, is shared by all three fragments.
        fsListener = new MainFragmentListener(MainActivity.this);
        fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ParkDiscountFragment parkDiscountFragment = new ParkDiscountFragment();
        parkDiscountFragment.setTitle(getString(R.string.app_name));
        parkDiscountFragment.setFsListener(fsListener);
        parkDiscountFragment.setArguments(new Bundle());
        // Each fragment is added into its own tab container and tagged with its class name, so
        // findFragmentById(layout id) in switchPage finds it.
        transaction.add(R.id.fCoupon, parkDiscountFragment, ParkDiscountFragment.class.getName());
        fragments.add(parkDiscountFragment);

        StatisticsFragment statisticsFragment = new StatisticsFragment();
        statisticsFragment.setFsListener(fsListener);
        statisticsFragment.setArguments(new Bundle());
        transaction.add(R.id.fStatistics, statisticsFragment, StatisticsFragment.class.getName());
        fragments.add(statisticsFragment);

        PersonlCenterFragment personlCenterFragment = new PersonlCenterFragment();
        personlCenterFragment.setFsListener(fsListener);
        personlCenterFragment.setArguments(new Bundle());
        transaction.add(R.id.fPersonCenter, personlCenterFragment, PersonlCenterFragment.class.getName());
        fragments.add(personlCenterFragment);

        // Taken before commit, so the backup holds exactly the three fragments created here.
        fragmentsBackup.addAll(fragments);
        // commit only schedules the transaction. A switchPage right after it can find no fragment
        // in a container yet, which is why switchPage checks for null.
        transaction.commit();

        // A logged-in user gets tab 0 selected. Otherwise LoginActivity opens and no tab is styled
        // as selected yet, though currentPage is already 0.
        if (UserConfig.isLogin() && UserConfig.getUser() != null)
        {// 已经登录
            switchPage(0);
        }
        else
        {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_COUPON_LOGIN);
        }

    }

    // 开启自动登录且尚未登录时，执行自动登录
    private void autoLogin()
    {
        // Runs only when auto-login is on and no session exists. It reads the phone number from
        // the stored user object and the saved password, and sends them to the network service as
        // a GET to /public/login.
        if (UserConfig.isAutoLogin() && !UserConfig.isLogin())
        {
            Intent intent = new Intent(getApplicationContext(), NetAccessService.class);
            intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
            intent.putExtra("method", "get");
            intent.putExtra("url", ServerConfig.getServerUrl() + "/public/login");
            // broadcastCode names BROADCAST_LOGIN, an action in the filter registered earlier in
            // onCreate, so actionReceiver is the one listening for it.
            intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN");
            intent.putExtra("username", UserConfig.getUser().getTelNo());
            intent.putExtra("pwd", UserConfig.getUserPassword());
            intent.putExtra("loginType", "1");
            startService(intent);
        }
    }

    private void startServices()
    {
        Log.i(TAG, "initService");
        Intent intent = new Intent(this, LocationService.class);
        // LocationService gets the isFROMMAIN extra set to 1. NetAccessService is started with no
        // extras, unlike the request in autoLogin.
        intent.putExtra("isFROMMAIN", 1);
        startService(intent);
        intent = new Intent(this, NetAccessService.class);
        startService(intent);
    }

    private void stopServices()
    {
        // stopService matches services by component, so using the application context still stops
        // the services started from this activity.
        Intent intent = new Intent(getApplicationContext(), LocationService.class);
        stopService(intent);
        intent = new Intent(getApplicationContext(), NetAccessService.class);
        stopService(intent);
    }

    private void registerActionReceiver()
    {
        // IntentFilter matches actions as exact strings. The prefixes from other packages listed
        // below therefore need no special handling, and an action added twice matches just as if
        // added once.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.mobileparkbusiness.loc.BROADCAST_LOCATION");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.UPDATE_APK");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.UPDATE_ITEM_PROGRESS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.UPDATE_CITYINFO");
        // 注销登录
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT");
        // 登录
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN");
        // 注册
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_REGISTER");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CHECK_SMSCODE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SMSCODE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_FORGET_PASSWORD");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USERINFO");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_USERINFO");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CHANGE_PASSWORD");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARK");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_NEAR_PARKS");

        filter.addAction("cn.com.pelrara.sellmanager.update.BROADCAST_AUTOCOMPLETE_PARKS");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_ROUTE");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKIMAGE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_FAVORITE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_FAVORITE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_FAVORITE_PARK");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_FAVORITE_ROUTE");
        // 反馈
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_FEEDBACK");
        // 检查更新
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_CHECK");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_BIND_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOCK_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USABLE_COUPONS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_USABLE_COUPONS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_COUPONS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_COUPONS");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_COUPON_LOGS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_COUPON_LOGS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_ADD_COUPON");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GIVE_COUPONS");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_ORDERS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_ORDERS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CANCEL_ORDER");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_ORDER");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_AMOUNT");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_VISITOR_AMOUNT");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN_SUCCESS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CAR_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_CAR_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_PARK_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_AUTH_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_FAVORITE_PARKIDS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CANCEL_FAVORITE_PARK_SUCCESS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_UNBIND_PLATE_SUCCESS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_CHANGE_IDENTIFY_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_TOAST_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOCKCAR_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GUANZHU_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_BANGDINGPLATE_MSG");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_NEAR_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_ORDER_FOR_HOME");

        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GOTOAUTH");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUNT_COUPONS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUNT_MORE_COUPONS");
        //扫一扫接收物品二维码信息
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_QRCODE_INFO");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE");
        //为商户重新显示发送的优惠券信息
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS");
        //我的（个人中心）一些数据
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USER_ACCOUNT");
        filter.addAction("cn.com.pelrara.mobilepark.BROADCAST_LOGOUT_FOR_PASSWORD_CHANGE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT_FOR_BUSINESS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_COUNPON_BACK");
        //获取商家发送至此车牌的销售券次数
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SENDNUM_TO_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_CAN_SEND_PLATE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_DISCOUNTQRCODE");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SCAN_COUNPON_BACK");

        // A single receiver for every action, built around this activity; it stays registered
        // until onDestroy unregisters it.
        actionReceiver = new MainActivityReceiver(MainActivity.this);

        registerReceiver(actionReceiver, filter);
    }

    private void showNoSdCardDialog()
    {
         // Builds and shows the dialog in one chain with no buttons, so it can only be dismissed
         // by cancelling it.
         new AlertDialog.Builder(this).setTitle("未发现sd卡").setMessage("未发现有效的sd卡，请安装好sd卡后重试。").setIcon(R.drawable.logo).show();
    }

    private void unregisterActionReceiver()
    {
        unregisterReceiver(actionReceiver);
    }

    /**
     * Has the View-argument signature of a layout onClick handler. Without a session it opens
     * LoginActivity as a plain start, not for a result. With a session it asks for confirmation
     * first, and only the positive button runs MainLogoutListener; the negative button just closes
     * the dialog.
     */
    public void setLogin(View view)
    {
        if (!UserConfig.isLogin())
        {// 还没登录，前去登录页面
            startActivity(new Intent(this, LoginActivity.class));
        }
        else
        {// 已经登录了，退出登录
             new AlertDialog.Builder(this).setTitle("退出登录")//
                                       .setMessage("是否退出登录")//
                                       .setPositiveButton(R.string.button_positive, new MainLogoutListener(this))
                                       .setNegativeButton(R.string.button_negative, null).create().show();
        }
    }

    private void handleIntentExtras()
    {

        // The extra defaults to false, so a normal launch skips this step. When it is true, the
        // statistics tab is clicked in code, and onClick's login check still applies.
        boolean isRoute = getIntent().getBooleanExtra("KEY_FROM_ROUTE_TO_MAIN", false);
        if (isRoute)
        {
            onClick(statisticsTab);
        }

    }

    public boolean isResumeStatus()
    {
        return resumed;
    }

    @Override
    protected void onPause()
    {
        // Cleared before super.onPause so that, while the pause is under way, isResumeStatus
        // already reports false.
        resumed = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i(TAG, "onResume");
        resumed = true;
        // Push is re-enabled on every resume, not only on the first one.
        PelraraApplication.enablePush(this);
        MobclickAgent.onResume(this);// umeng
    }

    @Override
    protected void onDestroy()
    {
        Log.e(TAG, "onDestroy");
        // Undoes registerActionReceiver and startServices from onCreate in the same pairs.
        // unregisterReceiver needs the same receiver object that was registered.
        unregisterActionReceiver();
        stopServices();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isExit = false;
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK: // 返回键
                // Example: with lastBackPressTime 0, a press at 10000 ms gives 10000 > 2000, so
                // the toast shows and the time is stored. A second press at 11500 ms gives 1500,
                // which is not above 2000, so the exit branch runs. A gap of exactly 2000 ms also
                // counts as a second press.
                if (System.currentTimeMillis() - lastBackPressTime > 2000)
                {
                    // 1.按下两次后退键,返回home界面方法
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    // Marking the first press consumed keeps super.onKeyDown from finishing the
                    // activity.
                    isExit = true; // 返回true： 代表消费了这个事件
                }
                else
                {
                    // On FROYO and above, the home screen is brought up and then System.exit ends
                    // the whole process, so this method never returns on that path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                    {// 如果是2.2以上版本
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        System.exit(0);
                    }
                    else
                    { // 如果是2.2之前版本
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
                        {
                            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            // On older versions the package is restarted through ActivityManager.
                            // isExit stays false here, so the key also reaches super.onKeyDown.
                            am.restartPackage(getPackageName());
                        }
                    }
                }
                break;
        }
        // Keys other than back, and the pre-FROYO exit path, fall through to the default handling.
        if (!isExit)
        {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (intent != null)
        {
            // 广播通知有解析二维码
            if (requestCode == 0)
            {
                // Request code 0 is handled as a scanned-code result: all of its extras are resent
                // as BROADCAST_QRCODE_INFO, an action this activity's own receiver is registered
                // for. It is rebroadcast whatever the resultCode.
                Bundle bundle = intent.getExtras();
                Intent broadcast = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_QRCODE_INFO");
                broadcast.putExtras(bundle);
                sendBroadcast(broadcast);
            }
        }

        // Every result, including the three login request codes and any null intent, still goes to
        // the superclass.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    // 点击事件，对应layout中的点击事件。
    @Override
    public void onClick(View view)
    {
        // Switches on the clicked view's id, so only the three tab LinearLayouts reach a case; any
        // other view does nothing.
        switch(view.getId())
        {
            case R.id.lly_coupon:
            {
                if (UserConfig.isLogin() && UserConfig.getUser() != null)
                {
                    // The tag set in initViews (0 here) becomes the page index; a negative result
                    // makes switchPage do nothing.
                    int curPage = IntParser.parseInt(view.getTag().toString(), -1);
                    switchPage(curPage);
                }
                else
                {// 还没登录，前去登录页面
                    startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), REQUEST_COUPON_LOGIN);
                }
                break;
            }

            case R.id.lly_statistics:
            {
                UserBO user = UserConfig.getUser();
                // Same check as the other tabs, written as an early break: without a session or
                // user object, LoginActivity opens with REQUEST_STATISTICS_LOGIN and no page
                // switch takes place.
                if (!UserConfig.isLogin() || user == null)
                {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(loginIntent, REQUEST_STATISTICS_LOGIN);
                    break;
                }

                int curPage = IntParser.parseInt(view.getTag().toString(), -1);
                switchPage(curPage);
                break;
            }
            case R.id.lly_personcenter:
            {
                if (UserConfig.isLogin() && UserConfig.getUser() != null)
                {
                    int curPage = IntParser.parseInt(view.getTag().toString(), -1);
                    switchPage(curPage);
                }
                else
                {// 还没登录，前去登录页面
                    // Each tab uses its own request code, so a login result can tell which tab
                    // asked for it.
                    startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), REQUEST_PERSON_LOGIN);
                }
                break;
            }
        }

    }

    public void switchPage(int toPage)
    {
        // Negative indexes are ignored entirely. Any index of 0 or more is stored as currentPage
        // before the loop restyles the tabs.
        if (toPage >= 0)
        {
            currentPage = toPage;
            // Example: switchPage(1) gives tab 0 the unselected icon, GONE and grey; tab 1 the
            // selected icon, VISIBLE and blue; tab 2 grey and GONE. An index of 3 or more matches
            // no j, so every tab ends up hidden.
            for (int j = 0; j < tabIcons.size(); j++)
            {
                ImageView icon = tabIcons.get(j);
                FrameLayout layout = tabLayouts.get(j);
                if (j == toPage)
                {
                    // 当前跳转界面
                    icon.setImageResource(tabIconResources[j][1]); // 设置图标的颜色
                    layout.setVisibility(View.VISIBLE);
                    // The selected tab text is rgb(0,146,255); unselected tabs get
                    // rgb(153,153,153) in the else branch.
                    tabTextViews[j].setTextColor(Color.rgb(0, 146, 255));
                    // fragmentManager is set in initViews before the first switchPage call. If it
                    // were null, the tab would still be restyled but its fragment would not be
                    // refreshed.
                    if (fragmentManager != null)
                    {
                        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentById(layout.getId());
                        // The tab shown refreshes as on a resume: the statistics tab created
                        // before tab 0 found the park loads only then.
                        if (fragment != null)
                        {
                            fragment.onResume();
                        }
                        // Hides the soft keyboard of whichever view holds focus, so a keyboard
                        // opened on one tab doesn't stay over another; with no focused view there
                        // is nothing to hide.
                        if (getCurrentFocus() != null)
                        {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    }

                }
                else
                {
                    icon.setImageResource(tabIconResources[j][0]); // 设置为灰色（未选择）
                    // GONE rather than INVISIBLE, so hidden tab containers take no layout space in
                    // the shared area.
                    layout.setVisibility(View.GONE);
                    tabTextViews[j].setTextColor(Color.rgb(153, 153, 153));
                }
            }
        }
    }

    /**
     * Builds a JSON string with "mac" and "device_id". The device ID falls back to the MAC when it
     * is null or empty, and to Settings.Secure.ANDROID_ID when the MAC is also empty. Any
     * exception along the way, such as a missing permission, is printed and gives null.
     */
    public static String getDeviceInfo(Context context) {
        try{
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The MAC is stored under "mac" before any fallback, so it appears even when the
            // telephony ID is used as device_id.
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception e){
            // The stack trace is printed and execution falls through to return null instead of
            // rethrowing, so callers must handle a null result.
            e.printStackTrace();
        }
        return null;
    }
}
