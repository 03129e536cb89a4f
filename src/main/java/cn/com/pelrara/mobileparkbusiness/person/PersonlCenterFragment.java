/*
 * Builds the personal center screen: inflates the layout, binds the login button and the menu rows
 * to one click handler, and shows either the user's name or a login prompt together with the cache
 * size. refreshLoginState runs when the view is created and again on each resume, so returning
 * from login or logout updates the button. onClick routes by view id. The login button opens login
 * when logged out and the user QR code screen when logged in. Every other row shows a
 * please-log-in toast when logged out and otherwise opens its action. Page start and end events go
 * to the analytics agent in onResume and onPause.
 */
package cn.com.pelrara.mobileparkbusiness.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.UserBO;
import cn.com.pelrara.mobileparkbusiness.confusion.CacheUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.LogoutClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;
import cn.com.pelrara.mobileparkbusiness.login.ModifyNickNameActivity;
import cn.com.pelrara.mobileparkbusiness.qrcode.CreateQRImageActivity;
import cn.com.pelrara.mobileparkbusiness.setting.AboutActivity;
import cn.com.pelrara.mobileparkbusiness.setting.FeedbackActivity;
import cn.com.pelrara.mobileparkbusiness.setting.ImageActivity;

import com.umeng.analytics.MobclickAgent;

public class PersonlCenterFragment extends BaseFragment implements View.OnClickListener
{
    private static final String TAG = PersonlCenterFragment.class.getSimpleName();
    private View rootView;
    /**
     * Static, so it is shared by all instances of this fragment. Only refreshLoginState sets it,
     * and onClick reads it, so it reflects the last refresh, not the live UserConfig state.
     */
    private static boolean isLoggedIn = false;
    private Button loginButton;
    private RelativeLayout adviceLayout;
    private RelativeLayout recommendLayout;
    private RelativeLayout cleanCacheLayout;
    private RelativeLayout myCertifyLayout;
    private RelativeLayout changeNickLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout quitLayout;
    private TextView cacheSizeText;
    /**
     * Captured in onCreateView and used for every intent, toast and dialog; it is null before the
     * view is created.
     */
    private Activity activity;

    /**
     * Returns the activity the fragment captured, or null if onCreateView has not run yet.
     */
    public static Activity activityOf(PersonlCenterFragment f)
    {
        return f.activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.personal_center, container, false);
        // initViews must run before refreshLoginState, which dereferences loginButton and
        // cacheSizeText.
        initViews();
        refreshLoginState();
        return rootView;

    }

    @Override
    public void handleFragment(Intent intent)
    {

    }

    @Override
    public void onResume()
    {
        // Rechecks the login state on every resume, because login, logout and nickname screens
        // return here without recreating the view.
        refreshLoginState();
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initViews()
    {
        loginButton = (Button) rootView.findViewById(R.id.personal_login_btn);
        adviceLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_advice);
        recommendLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_recommend);
        cleanCacheLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_cleancache);
        changeNickLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_change_nick);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_about);
        quitLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_quit);
        myCertifyLayout = (RelativeLayout) rootView.findViewById(R.id.personCenter_mycertify);
        cacheSizeText = (TextView) rootView.findViewById(R.id.tvCacheSize);

        loginButton.setOnClickListener(this);
        adviceLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        cleanCacheLayout.setOnClickListener(this);
        changeNickLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        quitLayout.setOnClickListener(this);
        myCertifyLayout.setOnClickListener(this);
    }

    private void refreshLoginState()
    {
        UserBO user = UserConfig.getUser();
        // Both the login flag and a stored user are required, so a logged-in flag with no user is
        // treated as logged out.
        if (UserConfig.isLogin() && user != null)
        {
            loginButton.setText(user.getUserName());
            loginButton.setClickable(true);
            isLoggedIn = true;
        }
        else
        {
            loginButton.setText("点击登录");
            // The button stays clickable in both states because it opens login when logged out and
            // the QR code screen when logged in.
            loginButton.setClickable(true);
            isLoggedIn = false;
        }
        // The cache size label is refreshed together with the login state.
        refreshCacheSize();
    }

    private void refreshCacheSize()
    {
        try
        {
            // Any exception while reading the size is printed, and the label keeps its previous
            // text.
            cacheSizeText.setText(CacheUtils.getCacheSize(PelraraApplication.getAppContext()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
            case R.id.personal_login_btn:// 登录
            {
                // Uses the flag cached by the last refresh, not a fresh UserConfig check.
                if (!isLoggedIn)
                {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
                else
                {
                    intent = new Intent(activity, CreateQRImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The QR screen receives type=userQRCode in its extras bundle.
                    bundle.putString("type", "userQRCode");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            case R.id.personCenter_advice:
            {
                // The same login guard and toast repeat for every menu row below, including
                // clearing the cache and about.
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    sendAdvice(v);
                break;
            }
            case R.id.personCenter_recommend:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    recommendTo(v);
                break;
            }
            case R.id.personCenter_mycertify:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    openMyCertify();
                break;
            }
            case R.id.personCenter_change_nick:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    changeNickName(v);
                break;
            }
            case R.id.personCenter_cleancache:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    cleanCache(v);
                break;
            }
            case R.id.personCenter_about:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    about(v);
                break;
            }
            case R.id.personCenter_quit:
            {
                if (!isLoggedIn)
                    Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
                else
                    showLogoutDialog(v);
                break;
            }
        }
    }

    /**
     * 我的认证.
     */
    private void openMyCertify()
    {
        Intent intent = new Intent(activity, MyCertifyActivity.class);
        startActivity(intent);
    }

    /**
     * 发送意见.
     */
    public void sendAdvice(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, FeedbackActivity.class);
        // The feedback screen receives the integer 1 under KEY_SUGGEST_FEEDBACK_TYPE.
        intent.putExtra("KEY_SUGGEST_FEEDBACK_TYPE", 1);
        startActivity(intent);
    }

    /**
     * 推荐给更多人.
     */
    public void recommendTo(View v)
    {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        textIntent.putExtra(Intent.EXTRA_TEXT, "推荐一个好玩的APP，智能泊车，http://127.0.0.1:8080/MobileParkServer/latest/MobilePark.apk");
        // The send intent carries FLAG_ACTIVITY_NEW_TASK and is wrapped in a chooser titled
        // "recommend to friends".
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(textIntent, "推荐给朋友"));
    }

    /**
     * 二维码分享.
     */
    public void qrcode(View v)
    {
        // Opens ImageActivity with no extras; nothing in onClick calls this method.
        Intent intent = new Intent(activity, ImageActivity.class);
        startActivity(intent);
    }

    /**
     * 清除缓存.
     */
    public void cleanCache(View v)
    {
        // The dialog is shown and dismissed within this one call, so all clearing below runs
        // synchronously on the UI thread.
        ProgressDialog pd = ProgressDialog.show(activity, "清除缓存", "清除缓存中");
        // 清除缓存时一并清除所在城市
        PelraraApplication.getInstance().getSharedPreferences("SP_LOCATE_CITY", Context.MODE_PRIVATE).edit().clear().commit();
        // The saved city preferences are cleared with commit(), which writes synchronously, before
        // the cache itself is cleared.
        CacheUtils.clearCache(PelraraApplication.getAppContext());
        pd.dismiss();
        // Recomputes the label so it shows the size left after clearing.
        refreshCacheSize();
        Toast.makeText(activity, "缓存清除完毕", Toast.LENGTH_SHORT).show();
    }

    /**
     * 更新昵称.
     */
    public void changeNickName(View v)
    {
        // The check is repeated here because this method is public and can be called without going
        // through onClick.
        if (!isLoggedIn)
            Toast.makeText(activity, "您还没有登录,请先登录", Toast.LENGTH_SHORT).show();
        else
        {
            Intent intent = new Intent(activity, ModifyNickNameActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 关于.
     */
    public void about(View v)
    {
        Intent intent = new Intent(activity, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * 退出登录.
     */
    private void showLogoutDialog(View v)
    {
        // Checks UserConfig directly instead of isLoggedIn, so a session that ended after the last
        // refresh gets the not-logged-in toast.
        if (UserConfig.isLogin())
        {
            // The positive button hands this fragment to LogoutClickListener. The negative button
            // has no listener, so it only closes the dialog.
            new AlertDialog.Builder(activity).setTitle("退出登录").setMessage("是否退出登录")
                    .setPositiveButton(R.string.button_positive,
                            new LogoutClickListener(this))
                    .setNegativeButton(R.string.button_negative, null).create().show();
        }
        else
        {
            Toast.makeText(activity, "您尚未登录", Toast.LENGTH_SHORT).show();
        }
    }

}
