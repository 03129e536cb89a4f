/*
 * Lets the user search parks by name, pick one, and apply for the "商户" identity at that park. Text
 * changes go to ChooseParkSearchWatcher, which can call searchParks. Replies to the three request
 * actions reach ChooseParkReceiver, which uses the static accessors to get at this activity's
 * private state. Submit requests the auth types of the selected park. checkBusinessAuth then reads
 * authTypes (set through setAuthTypes) and userAuths (the list returned by getUserAuths), so it
 * must run after both are filled. It either opens IdentityAuthActivity or shows a toast saying why
 * not. The receiver lives from onCreate to onDestroy.
 */
package cn.com.pelrara.mobileparkbusiness.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkAuthType;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.confusion.ChooseParkReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ChooseParkSearchWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.InputTransformationMethod;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.park.IdentityAuthActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseParkActivity extends BaseActivity implements View.OnClickListener {
    private static final String CLASS_TAG = ChooseParkActivity.class.getSimpleName();

    private Button submitButton;
    private ImageView clearButton;

    private TextView hintText;
    private ListView parkListView;
    private ParkListAdapter parkListAdapter;

    private ArrayAdapter<String> stringAdapter;

    private ProgressDialog progressDialog;

    /**
     * Shared by reference with ParkListAdapter and exposed through getParks, so search results
     * must be written into this list in place.
     */
    private ArrayList<Park> parks = new ArrayList<Park>();
    private List<AppParkAuthType> authTypes = new ArrayList<AppParkAuthType>();

    /**
     * Set to true on a row tap; other classes can also change or read it through setParkSelected
     * and isParkSelected.
     */
    private boolean parkSelected;
    EditText parkNameEdit;
    /**
     * Stays null until a row is tapped; submit and checkBusinessAuth read it with no null check.
     */
    Park selectedPark = null;
    /**
     * Both of these are results of checkBusinessAuth and are reset to null at the start of each
     * check.
     */
    private AppParkAuthType appAuthTypeInfo = null;
    private AppUserAuth userAuth = null;

    private List<AppUserAuth> userAuths = new ArrayList<AppUserAuth>();
    private BroadcastReceiver receiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_park_activity);
        initViews();
        initAdapter();
        registerReceivers();
    }

    private void initAdapter() {
        // Created empty and attached to no view here; other classes reach it through
        // getStringAdapter.
        stringAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    }

    private void initViews() {
        parkNameEdit = (EditText) findViewById(R.id.etPark);
        hintText = (TextView) findViewById(R.id.apply_for_auth_hint);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        clearButton = (ImageView) findViewById(R.id.clear_park);
        parkListView = (ListView) findViewById(R.id.xListView);
        parkListView.setDividerHeight(0);
        // The cast requires the list's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parkListView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        parkListView.setLayoutParams(params);
        parkListAdapter = new ParkListAdapter(parks, this);
        parkListView.setAdapter(parkListAdapter);
        parkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getTag() != null) {
                    selectedPark = (Park) view.getTag();
                    // parkSelected is set before setText, so the text watcher that setText fires
                    // can already see the selection.
                    parkSelected = true;
                    parkNameEdit.setText(selectedPark.getParkName());
                    // Puts the cursor after the last character of the chosen name.
                    parkNameEdit.setSelection(selectedPark.getParkName().length());
                    // Picking a park hides the results and shows the submit button.
                    parkListView.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also goes through the text watcher, like typing does.
                parkNameEdit.setText("");
            }
        });

        parkNameEdit.setTransformationMethod(new InputTransformationMethod());
        parkNameEdit.addTextChangedListener(new ChooseParkSearchWatcher(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中。。。");
    }

    /**
     * 获取指定停车场的身份认证信息
     */
    private void requestParkAuthType(int parkId) {
        Intent mIntent = new Intent(this, NetAccessService.class);
        mIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        mIntent.putExtra("method", "get");
        mIntent.putExtra("url", ServerConfig.getServerUrl() + "/home/getParkAuthType");
        mIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST");
        mIntent.putExtra("parkID", Integer.toString(parkId));
        // Here type is an int extra, unlike the string one in ServiceFragment.
        mIntent.putExtra("type", 2);
        startService(mIntent);
        // The dialog is left showing; getProgressDialog exposes it to whoever handles the reply.
        progressDialog.show();
    }

    private void requestUserAuth() {
        Intent mIntent = new Intent(this, NetAccessService.class);
        mIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        mIntent.putExtra("method", "get");
        mIntent.putExtra("url", ServerConfig.getServerUrl() + "/home/getUserAuth");
        mIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH");
        mIntent.putExtra("userID", UserConfig.getUserId());
        mIntent.putExtra("type", 2);
        startService(mIntent);
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            // Needs a park chosen from the list; selectedPark is dereferenced directly.
            requestParkAuthType(selectedPark.getParkID());
            break;

        default:
            break;
        }
    }

    @Override
    public void goBack(View v) {
        finish();
    }

    private void startIdentityAuth() {
        // 调用权限认证
        Bundle bundle = new Bundle();
        bundle.putSerializable("park", selectedPark);
        bundle.putSerializable("authinfo", appAuthTypeInfo);

        Intent intent = new Intent(this, IdentityAuthActivity.class);
        intent.putExtras(bundle);
        // Request code 0 is the one matched in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 0:
            switch (resultCode) {
            case Activity.RESULT_OK:
                // Only RESULT_OK closes this screen; any other result, including a plain back
                // press, shows the failure toast and stays here.
                finish();
                break;
            default:
                Toast.makeText(this, "商户身份申请失败，请重新申请!", Toast.LENGTH_SHORT).show();
                break;
            }
            break;
        }
    }

    /**
     * 检查停车场名字是否合法性
     * 
     * @param curParkName
     * @return
     */
    private boolean validateParkName(String curParkName) {
        if ((curParkName == null) || (curParkName.length() == 0)) {
            Toast.makeText(this, "停车场名称为空, 请重新填写。", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 注册Receiver
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_ALL_PARKS");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH");
        filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST");
        receiver = new ChooseParkReceiver(this);
        // One receiver handles all three actions: park search, user auths and park auth types.
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and the receiver is unregistered
        // before super.onDestroy.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CLASS_TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(CLASS_TAG);
        MobclickAgent.onResume(this);
    }

    public static void triggerAuthCheck(ChooseParkActivity act) {
        act.checkBusinessAuth();
    }

    /**
     * Finds the first "商户" type for the selected park, then the user's own "商户" record at that
     * park. For example, with selected park 7 and a matching type: if userAuths has a park 7 "商户"
     * record with state 2, it only shows the toast; with state 1 or 3, or with no record, it opens
     * IdentityAuthActivity.
     */
    private void checkBusinessAuth() {
        appAuthTypeInfo = null;
        userAuth = null;
        // A null or empty authTypes list gets the same toast as a park with no matching type.
        if (authTypes != null && authTypes.size() != 0) {
            for (int i = 0; i < authTypes.size(); i++) {
                AppParkAuthType authtype = authTypes.get(i);
                // Matches the type name exactly against the literal, so a name with other spacing
                // or wording does not count.
                if (authtype.getParkID() == selectedPark.getParkID() && authtype.getAuthTypeName().equals("商户")) {
                    appAuthTypeInfo = authtype;
                    break;
                }
            }
            if (appAuthTypeInfo == null) {
                Toast.makeText(this, "此车场不包含商户身份", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // An empty userAuths list means no earlier application, so the flow falls through
                // to startIdentityAuth.
                for (int i = 0; i < userAuths.size(); i++) {
                    AppUserAuth curAuth = userAuths.get(i);
                    if (curAuth.getParkID() == selectedPark.getParkID() && curAuth.getAuthTypeName().equals("商户")) {
                        userAuth = curAuth;
                        break;
                    }
                }

                // Only state 2 blocks a new application; a pending or rejected record lets the
                // user apply again.
                if (userAuth != null && userAuth.getState() == 2) {
                    Toast.makeText(this, "你已通过身份认证", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startIdentityAuth();
                }
            }
        } else {
            Toast.makeText(this, "此车场不包含商户身份", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public static void setParkSelected(ChooseParkActivity act, boolean parkSelected) {
        act.parkSelected = parkSelected;
    }

    /**
     * Raw list: every element must be an AppParkAuthType, or the loop in checkBusinessAuth throws
     * ClassCastException.
     */
    public static void setAuthTypes(ChooseParkActivity act, List authTypes) {
        act.authTypes = authTypes;
    }

    public static boolean isParkSelected(ChooseParkActivity act) {
        return act.parkSelected;
    }

    public static List getAuthTypes(ChooseParkActivity act) {
        return act.authTypes;
    }

    public static void triggerUserAuthRequest(ChooseParkActivity act) {
        act.requestUserAuth();
    }

    public static ArrayAdapter getStringAdapter(ChooseParkActivity act) {
        return act.stringAdapter;
    }

    public static void searchParks(ChooseParkActivity act, String parkName) {
        act.searchAllParks(parkName);
    }

    private void searchAllParks(String parkName) {
        Intent mIntent = new Intent(this, NetAccessService.class);
        mIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
        mIntent.putExtra("method", "get");
        mIntent.putExtra("url", ServerConfig.getServerUrl() + "/public/searchAllParks");
        mIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_ALL_PARKS");
        // The typed text is sent as is, with no check for empty text.
        mIntent.putExtra("searchText", parkName);
        startService(mIntent);
        // The message is changed here for good, so later dialogs from requestParkAuthType and
        // requestUserAuth also show "数据加载中...".
        progressDialog.setMessage("数据加载中...");
        progressDialog.show();
    }

    public static ParkListAdapter getParkListAdapter(ChooseParkActivity act) {
        return act.parkListAdapter;
    }

    public static ArrayList getParks(ChooseParkActivity act) {
        return act.parks;
    }

    public static String getLogTag() {
        return CLASS_TAG;
    }

    public static ListView getParkListView(ChooseParkActivity act) {
        return act.parkListView;
    }

    public static Park getSelectedPark(ChooseParkActivity act) {
        return act.selectedPark;
    }

    public static ProgressDialog getProgressDialog(ChooseParkActivity act) {
        return act.progressDialog;
    }

    public static Button getSubmitButton(ChooseParkActivity act) {
        return act.submitButton;
    }

    public static ImageView getClearButton(ChooseParkActivity act) {
        return act.clearButton;
    }

    public static TextView getHintText(ChooseParkActivity act) {
        return act.hintText;
    }

    /**
     * Returns the live list, so entries added through it are the ones checkBusinessAuth searches.
     */
    public static List getUserAuths(ChooseParkActivity act) {
        return act.userAuths;
    }
}
