/*
 * Shows a park identity-authentication form and drives its server calls through NetAccessService.
 * onCreate builds the views, reads the Park and AppParkAuthType extras, builds one input row per
 * apply key, and registers one AuthBroadcastReceiver for four reply actions. A submit click reads
 * the plate and row values, then asks for the park user id. sendAuthApply later sends plate,
 * userInfo and parkUserId together, so those must be filled first. The static methods that take an
 * instance let other classes read its views, set its ids and start its requests.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.AuthBroadcastReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class IdentityAuthActivity extends BaseActivity
        implements View.OnClickListener
{
    private static final String TAG = IdentityAuthActivity.class.getSimpleName();
    /**
     * Both come from the launching intent; authType can later be replaced through setAuthType.
     */
    private Park park = null;
    private AppParkAuthType authType = null;
    private LinearLayout bindPlatesLayout;
    private LinearLayout authInfoLayout;
    private RelativeLayout authSuccessLayout;
    private RelativeLayout authFailLayout;
    private RelativeLayout authNoNetLayout;
    private LinearLayout authRefreshLayout;
    private ScrollView authInfoScroll;
    private EditText plateInput;
    private Button submitButton;
    private ProgressDialog progressDialog;
    private int parkId;
    private int authTypeId;
    /**
     * Stays 0 until setParkUserId runs; sendAuthApply sends its current value.
     */
    private int parkUserId;
    /**
     * Built by buildUserInfo as name:value pairs joined by commas.
     */
    private String userInfo = "";
    /**
     * Empty until readPlateInput runs, so a park user id request made from fillAuthInfo during
     * onCreate sends an empty plate.
     */
    private String plate = "";
    private BroadcastReceiver authReceiver;
    private LayoutInflater inflater = null;

    public static String getTag()
    {
        return TAG;
    }

    /**
     * This and the following static methods expose private views and fields to other classes
     * through an instance argument.
     */
    public static LinearLayout getBindPlatesLayout(IdentityAuthActivity activity)
    {
        return activity.bindPlatesLayout;
    }

    public static LinearLayout getAuthInfoLayout(IdentityAuthActivity activity)
    {
        return activity.authInfoLayout;
    }

    public static RelativeLayout getAuthSuccessLayout(IdentityAuthActivity activity)
    {
        return activity.authSuccessLayout;
    }

    public static RelativeLayout getAuthFailLayout(IdentityAuthActivity activity)
    {
        return activity.authFailLayout;
    }

    public static ScrollView getAuthInfoScroll(IdentityAuthActivity activity)
    {
        return activity.authInfoScroll;
    }

    public static ProgressDialog getProgressDialog(IdentityAuthActivity activity)
    {
        return activity.progressDialog;
    }

    public static void setAuthType(IdentityAuthActivity activity, AppParkAuthType authType)
    {
        activity.authType = authType;
    }

    public static AppParkAuthType getAuthType(IdentityAuthActivity activity)
    {
        return activity.authType;
    }

    /**
     * Overrides the id read from authType in loadIntentData; sendAuthApply sends whichever value
     * was set last.
     */
    public static void setAuthTypeId(IdentityAuthActivity activity, int id){
        activity.authTypeId = id;
    }

    public static void setParkUserId(IdentityAuthActivity activity, int id) {
        activity.parkUserId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.identify_auth);
        // initViews must run first, because loadIntentData and fillAuthInfo use bindPlatesLayout,
        // plateInput, authInfoLayout and inflater.
        initViews();
        loadIntentData();
        registerReceivers();
    }

    private void initViews() {
        bindPlatesLayout = (LinearLayout)findViewById(R.id.lly_bindplates);
        authInfoLayout = (LinearLayout)findViewById(R.id.lly_authInfo);
        authSuccessLayout = (RelativeLayout)findViewById(R.id.rly_authSuccess);
        authFailLayout = (RelativeLayout)findViewById(R.id.rly_authFail);
        authNoNetLayout = (RelativeLayout)findViewById(R.id.rly_authNoNet);

        authRefreshLayout = (LinearLayout)findViewById(R.id.lly_authRefresh);
        // The refresh row and the submit button both route to onClick.
        authRefreshLayout.setOnClickListener(this);
        authInfoScroll = (ScrollView)findViewById(R.id.scv_authinfo);

        plateInput = (EditText)findViewById(R.id.et_Plate);
        submitButton = (Button)findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        inflater = getLayoutInflater();

        // Created here but shown only by sendAuthApply; getProgressDialog hands it to other
        // classes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取数据...");
    }

    private void loadIntentData() {
        // The launching intent must carry both "park" and "authinfo", since both are dereferenced
        // straight away.
        Bundle b = getIntent().getExtras();
        park = ((Park)b.getSerializable("park"));
        authType = ((AppParkAuthType)b.getSerializable("authinfo"));

        parkId = park.getParkID();
        authTypeId = authType.getAuthTypeID();
        // A value of 0 means a plate is needed: the plate row is shown and prefilled with the
        // stored plate province prefix; otherwise it is hidden.
        if (authType.getNoNeedPlate() == 0) {
            bindPlatesLayout.setVisibility(View.VISIBLE);
            plateInput.setText(UserConfig.getPlateProvince());
        } else {
            bindPlatesLayout.setVisibility(View.GONE);
        }
        fillAuthInfo(authType);
    }

    private void requestParkSpaceAuth(int parkID) {
        // Passes BROADCAST_ASK_PARKSPACE_AUTH as the broadcastCode, one of the actions
        // registerReceivers listens for. The url is also NetAccessService's key, so a repeat call
        // cancels a pending one.
        Intent intent = new Intent(this, NetAccessService.class);
        intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        intent.putExtra("method", "get");
        intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getParkSpaceAuthInfo");
        intent.putExtra("broadcastCode", "cn.com.pelrara.mobilepark.BROADCAST_ASK_PARKSPACE_AUTH");
        intent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
        intent.putExtra("parkID", parkID);
        startService(intent);
    }

    private void registerReceivers()
    {
        // One receiver built with this activity handles all four actions; onDestroy unregisters
        // it, pairing with this single registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST");
        filter.addAction("cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH");
        filter.addAction("cn.com.pelrara.mobilepark.BROADCAST_ASK_PARKSPACE_AUTH");
        this.authReceiver = new AuthBroadcastReceiver(this);
        registerReceiver(this.authReceiver, filter);
    }

    public static void requestBindPlatesFor(IdentityAuthActivity activity)
    {
        activity.requestBindPlates();
    }

    private void requestBindPlates() {
        Intent intent = new Intent(this, NetAccessService.class);
        intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        intent.putExtra("method", "get");
        intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getBindPlates");
        intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE");
        intent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
        startService(intent);
    }

    public static void fillAuthInfo(IdentityAuthActivity activity, AppParkAuthType authType)
    {
        activity.fillAuthInfo(authType);
    }

    /**
     * With no apply keys, the park user id is requested at once unless a plate is needed. Otherwise
     * applyKey is a JSON array of field names, e.g. ["Name","Room"] gives two rows, each labelled
     * and tagged with its field name.
     */
    private void fillAuthInfo(AppParkAuthType authType) {
        // A null authType leaves the form unchanged.
        if (authType != null)
        {
            String applyKey = null;
            if ((authType.getApplyKey() == null) || (authType.getApplyKey().equals("")))
            {
                // With no apply keys and no plate needed, the form takes no input, so the id
                // request goes out at once. If a plate is needed, the user must press submit
                // instead.
                if (authType.getNoNeedPlate() != 0)
                    requestParkUserId(parkId, plate);
                return;
            }

            applyKey = authType.getApplyKey();
            try {
                // Parsing finishes before removeAllViews, so a malformed array leaves the previous
                // rows on screen.
                JSONArray jsonArray = new JSONArray(applyKey);
                String[] applyKeys = new String[jsonArray.length()];
                for (int k = 0; k < jsonArray.length(); k++) {
                    applyKeys[k] = jsonArray.getString(k);
                }
                // Clearing first lets the refresh click rebuild the rows instead of appending a
                // second set.
                authInfoLayout.removeAllViews();

                for (int i = 0; i < applyKeys.length; ++i)
                {
                    // With a null root the attach flag has no effect, and the inflated row itself
                    // is returned.
                    LinearLayout tr = (LinearLayout)inflater.inflate(R.layout.auth_info_item, null, true);

                    TextView tvName = (TextView)tr.findViewById(R.id.tv_name);
                    tvName.setText(applyKeys[i]);

                    EditText inputEdit = (EditText)tr.findViewById(R.id.etValue);
                    inputEdit.setHint("请输入" + applyKeys[i]);
                    // The tag carries the field name that buildUserInfo reads back as each pair's
                    // key.
                    inputEdit.setTag(applyKeys[i]);
                    authInfoLayout.addView(tr);
                }
            }catch (JSONException jex) {
                jex.printStackTrace();
            }
        }
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(this.authReceiver);
    }

    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate.
        unregisterReceivers();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        // Page tracking uses TAG as the page name, ending here and starting again in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    public void goBack()
    {
        // Reports RESULT_CANCELED to the caller with an empty intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_authRefresh:
                // Refresh rebuilds the rows from the current authType, which also sends the park
                // user id request when there are no apply keys and no plate is needed.
                fillAuthInfo(authType);
                break;
            case R.id.btnSubmit:
                // The plate and userInfo are filled before the id request sends the plate and
                // before sendAuthApply needs both.
                readPlateInput();
                buildUserInfo();
                requestParkUserId(parkId, plate);
                break;
        }
    }

    /**
     * The phone parameter takes the stored user's name; the reply action BROADCAST_GET_PARKUSERID
     * is among those registered in registerReceivers.
     */
    private void requestParkUserId(int parkId, String plate) {
        Intent intent = new Intent(this, NetAccessService.class);
        intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        intent.putExtra("method", "get");
        intent.putExtra("url", ServerConfig.getServerUrl() + "/home/getParkUserID");
        intent.putExtra("broadcastCode", "cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID");
        intent.putExtra("parkID", parkId);
        intent.putExtra("plate", plate);
        intent.putExtra("phone", UserConfig.getUser().getUserName());
        startService(intent);
    }

    private void buildUserInfo() {
        userInfo = "";
        // Every row but the last is followed by a comma, and the last is appended without one:
        // rows Name=Li and Room=301 give "Name:Li,Room:301". Children that are not LinearLayouts
        // are skipped.
        for (int i = 0; i < authInfoLayout.getChildCount() - 1; ++i) {
            View view = authInfoLayout.getChildAt(i);
            if (!((view instanceof LinearLayout)))
                continue;
            EditText textEdit = (EditText)((LinearLayout)view).findViewById(R.id.etValue);
            String fieldName = (String)textEdit.getTag();
            String fieldValue = textEdit.getText().toString();
            userInfo += fieldName + ":" + fieldValue + ",";
        }

        int n = authInfoLayout.getChildCount();
        // With no rows, getChildAt(-1) returns null, which fails the instanceof test, so userInfo
        // stays empty.
        View lastView = authInfoLayout.getChildAt(n - 1);
        if ((lastView instanceof LinearLayout)) {
            EditText textEdit = (EditText)((LinearLayout)lastView).findViewById(R.id.etValue);
            String fieldName = (String)textEdit.getTag();
            String fieldValue = textEdit.getText().toString();
            userInfo += fieldName + ":" + fieldValue;
        }
    }

    private void readPlateInput() {
        // The check is on the field, not on visibility, so a hidden plate row still yields
        // plateInput's text. The text is trimmed and upper-cased with English rules, e.g. " abc123
        // " becomes "ABC123".
        if (bindPlatesLayout != null)
            plate = this.plateInput.getText().toString().trim().toUpperCase(Locale.ENGLISH);
    }

    public static void sendAuthApplyFor(IdentityAuthActivity activity)
    {
        activity.sendAuthApply();
    }

    /**
     * Sends whatever plate, userInfo and parkUserId hold now, so the submit click's reads and
     * setParkUserId must come first. The progress dialog opens after the request is started.
     */
    private void sendAuthApply() {
        Intent intent = new Intent(this, NetAccessService.class);
        intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        intent.putExtra("method", "get");
        intent.putExtra("url", ServerConfig.getServerUrl() + "/home/userAuthApply");
        intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST");
        intent.putExtra("appUserID", Integer.toString(UserConfig.getUserId()));
        intent.putExtra("plate", plate);
        intent.putExtra("parkID", parkId);
        intent.putExtra("authTypeID", authTypeId);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("parkUserID", parkUserId);
        startService(intent);
        progressDialog.show();
    }
}
