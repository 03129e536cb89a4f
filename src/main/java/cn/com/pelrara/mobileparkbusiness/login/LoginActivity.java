/*
 * Runs a login screen that turns either a phone number plus SMS code, or an OAuth grant from Sina
 * Weibo, WeChat or QQ through the Umeng social SDK, into a login request. Each request is an
 * Intent to NetAccessService carrying a URL and a broadcast action, and the reply comes back as a
 * broadcast handled by LoginReceiver. That receiver is registered in onCreate and unregistered in
 * onDestroy. The static accessors hand views, dialogs, the social service and encryptedPassword to
 * separate listener and receiver classes. onCreate must run init before initData, because initData
 * reads the checkboxes and the username field that init looks up.
 */
package cn.com.pelrara.mobileparkbusiness.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.Md5Util;
import cn.com.pelrara.mobileparkbusiness.confusion.FormatValidator;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserNameWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.PasswordWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.LoginReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.SmsCountDownTimer;
import cn.com.pelrara.mobileparkbusiness.confusion.SinaAuthListener;
import cn.com.pelrara.mobileparkbusiness.confusion.QqAuthListener;
import cn.com.pelrara.mobileparkbusiness.confusion.WeChatAuthListener;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * This activity is used for user login.<br/>
 */
public class LoginActivity extends BaseActivity implements OnClickListener {
	private static final String TAG = LoginActivity.class.getSimpleName();

	/**
	 * When the password field holds exactly this text, Login sends the password stored in
	 * UserConfig as is instead of hashing the field's text.
	 */
	private static final String PASSWORD_PLACEHOLDER = "******";

	private EditText usernameEditText;
	private EditText passwordEditText;
	private Button getCodeButton;
	private Button loginButton;

	private CheckBox rememberPasswordCheckBox;
	private CheckBox autoLoginCheckBox;

	/**
	 * These two flags are copied from the checkboxes once in initData, and nothing in this class
	 * updates them afterwards.
	 */
	private boolean autoLogin;
	private boolean rememberPassword;

	/**
	 * Login sets this to the Md5Util result or the stored password, and doThirdPartyLogin sets it
	 * to empty; getEncryptedPassword exposes the latest value.
	 */
	private String encryptedPassword;

	private CountDownTimer countDownTimer;

	/**
	 * startCountDown sets this to 60 for the button label; nothing else in this class changes it.
	 */
	private int remainingSeconds;

	private ImageView clearUsernameView;
	private ImageView clearPasswordView;

	/**
	 * Holds the stored user's number from initData, then the text Login last read, even if verify
	 * rejected it.
	 */
	private String telNo;

	/**
	 * Comes from the launching Intent's KEY_HOME_FUNC_ID extra and defaults to 0 when that extra
	 * is absent.
	 */
	private int homeFuncId = 0;

	private ProgressDialog loginDialog;
	private ProgressDialog smsDialog;
	private ProgressDialog weixinDialog;
	private ProgressDialog qqDialog;

	/**
	 * A single Umeng service instance, keyed "com.umeng.login", serves all three OAuth flows on
	 * this screen.
	 */
	private UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.login");

	private BroadcastReceiver loginReceiver = null;

	// Accessors used by the listeners and receivers of this screen
	public static String getTag() {
		return TAG;
	}

	public static EditText getUsernameEditText(LoginActivity activity) {
		return activity.usernameEditText;
	}

	public static EditText getPasswordEditText(LoginActivity activity) {
		return activity.passwordEditText;
	}

	public static CheckBox getRememberPasswordCheckBox(LoginActivity activity) {
		return activity.rememberPasswordCheckBox;
	}

	public static CheckBox getAutoLoginCheckBox(LoginActivity activity) {
		return activity.autoLoginCheckBox;
	}

	public static Button getCodeButton(LoginActivity activity) {
		return activity.getCodeButton;
	}

	public static ImageView getClearUsernameView(LoginActivity activity) {
		return activity.clearUsernameView;
	}

	public static ImageView getClearPasswordView(LoginActivity activity) {
		return activity.clearPasswordView;
	}

	public static String getEncryptedPassword(LoginActivity activity) {
		return activity.encryptedPassword;
	}

	public static UMSocialService getShareService(LoginActivity activity) {
		return activity.shareService;
	}

	public static ProgressDialog getLoginDialog(LoginActivity activity) {
		return activity.loginDialog;
	}

	public static ProgressDialog getSmsDialog(LoginActivity activity) {
		return activity.smsDialog;
	}

	public static ProgressDialog getWeixinDialog(LoginActivity activity) {
		return activity.weixinDialog;
	}

	public static ProgressDialog getQqDialog(LoginActivity activity) {
		return activity.qqDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so swapping these two calls
		// would throw at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		init();
		initData();
		// The receiver is registered before the user can tap anything, so no reply to a request
		// sent from this screen arrives unheard.
		initBroadcastReceiver();
		PelraraApplication.disablePush(this);
	}

	private void init() {
		clearUsernameView = (ImageView) findViewById(R.id.clear_username);
		clearUsernameView.setOnClickListener(this);
		clearPasswordView = (ImageView) findViewById(R.id.clear_pwd);
		clearPasswordView.setOnClickListener(this);

		usernameEditText = (EditText) findViewById(R.id.etUserName);
		usernameEditText.addTextChangedListener(new UserNameWatcher(this));

		passwordEditText = (EditText) findViewById(R.id.etPassword);
		// DialerKeyListener limits input to dialer characters such as digits, '*', '#' and '+',
		// which fits a numeric SMS code and still accepts the asterisk placeholder.
		passwordEditText.setKeyListener(DialerKeyListener
				.getInstance());
		passwordEditText.addTextChangedListener(new PasswordWatcher(this));

		rememberPasswordCheckBox = (CheckBox) findViewById(R.id.cbRemmberPassword);
		autoLoginCheckBox = (CheckBox) findViewById(R.id.cbAutoLogin);

		getCodeButton = (Button) findViewById(R.id.btn_getCode);
		getCodeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// getSMSCode starts the countdown only once the number passed verify() and the
				// request was sent.
				getSMSCode();
			}

		});

		loginButton = (Button) findViewById(R.id.bLogin);
		loginButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Login();
			}
		});

	}

	private void initData() {
		autoLogin = autoLoginCheckBox.isChecked();
		rememberPassword = rememberPasswordCheckBox.isChecked();
		// The number is prefilled only for a stored user who did not log in through a third party;
		// otherwise the field stays empty.
		if (UserConfig.getUser() != null) {
			telNo = UserConfig.getUser().getTelNo();
			if (telNo != null && !UserConfig.isThirdLogin())
				usernameEditText.setText(telNo);
		}
		// Clearing the field here means Login takes its placeholder branch only if something sets
		// the field to PASSWORD_PLACEHOLDER after this point.
		passwordEditText.setText("");
		findViewById(R.id.login_by_wx).setOnClickListener(this);
		findViewById(R.id.login_by_wb).setOnClickListener(this);
		findViewById(R.id.login_by_qq).setOnClickListener(this);
		loginDialog = new ProgressDialog(this);
		loginDialog.setMessage("登录中...");

		smsDialog = new ProgressDialog(this);
		smsDialog.setMessage("正获取验证码...");
		
		weixinDialog = new ProgressDialog(this);
		weixinDialog.setMessage("微信授权中...");
		
		qqDialog = new ProgressDialog(this);
		qqDialog.setMessage("QQ授权中...");
		
		Intent intent = getIntent();
		homeFuncId = intent.getIntExtra("KEY_HOME_FUNC_ID", 0);
	}

	/**
	 * 初始化注册广播接收器
	 */
	private void initBroadcastReceiver() {
		IntentFilter iFilter = new IntentFilter();
		// These three actions match the broadcastCode extras set by getSMSCode, Login and
		// doThirdPartyLogin, so every reply to those requests reaches LoginReceiver.
		iFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN");
		iFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SMSCODE");
		iFilter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_THIRD_LOGIN");

		loginReceiver = new LoginReceiver(this);
		registerReceiver(loginReceiver, iFilter);
	}

	/**
	 * 启动倒计时
	 */
	final void startCountDown() {
		// The label reads "60秒" at once and the button is disabled, which blocks repeat SMS
		// requests while the countdown runs.
		remainingSeconds = 60;
		getCodeButton.setText(remainingSeconds + "秒");
		getCodeButton.setEnabled(false);
		// The timer runs 60000 ms and ticks every 1000 ms, so about 60 ticks; keeping the
		// reference lets onDestroy cancel it.
		countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
		countDownTimer.start();
	}

	private void unregisterBroadcastReceiver() {
		unregisterReceiver(loginReceiver);
	}

	@Override
	protected void onDestroy() {
		// Dismissing open dialogs before the activity is destroyed avoids Android's leaked-window
		// error.
		if (loginDialog != null)
			loginDialog.dismiss();
		if (smsDialog != null)
			smsDialog.dismiss();
		if (countDownTimer != null)
			countDownTimer.cancel();
		// This must pair with the single registerReceiver call in onCreate, because unregistering
		// a receiver that is not registered throws IllegalArgumentException.
		unregisterBroadcastReceiver();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page-end and pause calls pair with the page-start and resume calls in onResume, so
		// Umeng analytics can time this screen under TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 7 returns a number in the "telNo" extra, which is put into the username
			// field; other codes and non-OK results change nothing.
			case 7:
				String telNo = data.getStringExtra("telNo");
				usernameEditText.setText(telNo);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 返回键处理
	 * 
	 * @param v
	 */
	@Override
	public void goBack(View v) {
		finish();
	}

	/**
	 * 验证输入数据是否正确
	 * 
	 * @return
	 */
	private boolean verify() {
		boolean result = false;
		// This local copy shadows the field, so verify reads the current text and never stores it.
		String telNo = usernameEditText.getText().toString();
		// The empty check runs first, so an empty entry gets only the empty-number toast; each
		// false result shows exactly one toast.
		if (DateUtils.isEmpty(telNo))
			Toast.makeText(this, "电话号码为空,请重新输入！", Toast.LENGTH_SHORT).show();
		else if (!FormatValidator.isValidPhone(telNo))
			Toast.makeText(this, "电话号码格式错误,请重新输入！", Toast.LENGTH_SHORT).show();
		else
			result = true;
		return result;
	}

	/**
	 * 获取短信验证码
	 */
	public void getSMSCode() {
		if (verify()) {
			Intent intent = new Intent(getApplicationContext(),
					NetAccessService.class);
			intent.putExtra("SERVICE_TYPE",
					"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			intent.putExtra("method", "get");
			intent.putExtra("url", ServerConfig.getBaseUrl()
					+ "/public/getsmscode");
			intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SMSCODE");

			// The field is read again here, and that text is the same text verify has just
			// accepted.
			intent.putExtra("telNo", usernameEditText.getText().toString());
			startService(intent);
			// This class dismisses the SMS dialog only in onDestroy; getSmsDialog exposes it to
			// the code that handles the reply.
			smsDialog.show();
			startCountDown();
		}
	}

	/**
	 * 进行登录
	 */
	public void Login() {
		telNo = usernameEditText.getText().toString();
		if (verify()) {
			String smsCode = passwordEditText.getText().toString();
			// toString never returns null, so only an empty field takes this branch, and a code
			// made of spaces is sent on.
			if (smsCode == null || smsCode.equals("")) {
				Log.w(TAG, "smscode empty");
				Toast.makeText(this, "验证码为空!请输入！", Toast.LENGTH_SHORT).show();
			} else {
				// If the field holds "123456", the value is Md5Util.encryptByMode(telNo, "123456",
				// key); if it holds exactly "******", the stored password is sent instead.
				if (!smsCode.equals(PASSWORD_PLACEHOLDER))
					encryptedPassword = Md5Util.encryptByMode(telNo, smsCode,
							ServerConfig.getEncryptKey());
				else
					encryptedPassword = UserConfig.getUserPassword();
				loginDialog.show();
				Intent intent = new Intent(getApplicationContext(),
						NetAccessService.class);
				intent.putExtra("SERVICE_TYPE",
						"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
				intent.putExtra("method", "get");
				intent.putExtra("url", ServerConfig.getBaseUrl()
						+ "/public/login");
				intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN");

				intent.putExtra("username", telNo);
				intent.putExtra("pwd", encryptedPassword);
				// This path always sends loginType "1" and isAutoLogin 0, whatever the autoLogin
				// field holds; doThirdPartyLogin sends its caller's loginType instead.
				intent.putExtra("loginType", "1");
				intent.putExtra("isAutoLogin", 0);
				startService(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The two clear icons empty their fields, and the three social icons each start one OAuth
		// flow.
		switch (v.getId()) {
		case R.id.clear_username:
			usernameEditText.setText("");
			break;
		case R.id.clear_pwd:
			passwordEditText.setText("");
			break;
		case R.id.login_by_wx:
			wxAuth();
			break;
		case R.id.login_by_qq:
			qqAuth();
			break;
		case R.id.login_by_wb:
			sinaAuth();
			break;
		default:
			break;
		}
	}

	private void sinaAuth() {
		// Sina is authorized without the per-tap handler setup that the WeChat and QQ flows do
		// first.
		shareService.doOauthVerify(this, SHARE_MEDIA.SINA,
				new SinaAuthListener(this));
	}

	private void wxAuth() {
		// If WeChat is missing, the user sees a toast and the method returns before touching the
		// SDK.
		if (!PelraraApplication.isWeChatInstalled(this)) {
			Toast.makeText(this, "请您先安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		// A WeChat handler is built and added to the SDK on each tap, before doOauthVerify runs
		// with SHARE_MEDIA.WEIXIN.
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		wxHandler.addToSocialSDK();

		shareService.doOauthVerify(this, SHARE_MEDIA.WEIXIN,
				new WeChatAuthListener(this));

	}

	/**
	 * QQ授权登录
	 */
	private void qqAuth() {
		// The QQ handler is added to the SDK first, so the QQ platform is ready when doOauthVerify
		// is called; unlike WeChat, there is no install check.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();

		shareService.doOauthVerify(this, SHARE_MEDIA.QQ,
				new QqAuthListener(this));

	}

	/**
	 * This static bridge lets the auth listener classes reach the private doThirdPartyLogin with
	 * the token and openID they received.
	 */
	public static void forwardThirdPartyLogin(LoginActivity activity, int loginType,
			String accessToken, String openID, int appType) {
		activity.doThirdPartyLogin(loginType, accessToken, openID, appType);
	}

	// 第三方登录
	private void doThirdPartyLogin(int loginType, String accessToken,
			String openID, int appType) {

		Intent intent = new Intent(getApplicationContext(),
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getBaseUrl()
				+ "/public/thirdPartyLogin");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_THIRD_LOGIN");

		// Concatenating with "" sends loginType as a decimal string, for example 3 becomes "3",
		// while appType is sent as an int extra.
		intent.putExtra("loginType", loginType + "");
		// A third-party login has no password of its own.
		encryptedPassword = "";
		intent.putExtra("accessToken", accessToken);
		intent.putExtra("openID", openID);
		intent.putExtra("appType", appType);
		startService(intent);
		// The login dialog is shared with phone login, so the receiver can dismiss it through
		// getLoginDialog whichever login path ran.
		loginDialog.show();
	}
}
