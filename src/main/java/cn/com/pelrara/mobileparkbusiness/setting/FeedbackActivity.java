/*
 * Collects a feedback message and optional contact details, then submits them by starting
 * NetAccessService with an intent that names the URL, the HTTP method and a broadcast action. The
 * reply comes back as that broadcast to a receiver that is registered in onCreate and unregistered
 * in onDestroy. The text watchers and the receiver are built with this activity. The static
 * getters expose its private count views, submit button and progress dialog to code outside the
 * class. Submitting shows a progress dialog and disables the button; this class itself only
 * dismisses the dialog in onDestroy.
 */
package cn.com.pelrara.mobileparkbusiness.setting;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.ContactTextWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.ContentTextWatcher;
import cn.com.pelrara.mobileparkbusiness.confusion.FeedbackReceiver;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.util.view.ParkEditText;

import com.umeng.analytics.MobclickAgent;

/**
 * 反馈界面，主要显示用户提交的信息
 * 
 */
public class FeedbackActivity extends BaseActivity
{
	private static final String TAG = FeedbackActivity.class.getSimpleName();
	
	public static String getTag()
	{
		return TAG;
	}

	/**
	 * Read from an intent extra and 0 when absent; the value 2 makes submit also send the park ID.
	 */
	private int feedbackType;
	private LinearLayout parkNameLayout;
	private ParkEditText parkNameEdit;
	/**
	 * Is -1 when the launching intent carries no "parkID" extra.
	 */
	private int parkId;
	private TextView contentCountView;
	private EditText contentEdit;
	private TextView contactCountView;
	private EditText contactInfoEdit;
	private Button submitButton;
	private ProgressDialog progressDialog;
	/**
	 * Kept so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private BroadcastReceiver feedbackReceiver = null;

	public static TextView getContentCountView(FeedbackActivity activity)
	{
		return activity.contentCountView;
	}

	public static TextView getContactCountView(FeedbackActivity activity)
	{
		return activity.contactCountView;
	}

	public static Button getSubmitButton(FeedbackActivity activity)
	{
		return activity.submitButton;
	}

	public static ProgressDialog getProgressDialog(FeedbackActivity activity)
	{
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.feedback);

		initViews();

		readIntentExtras();
		
		// Registering in onCreate rather than onResume keeps the receiver live while the activity
		// is paused, so a reply still arrives if the user leaves the screen during the request.
		registerFeedbackReceiver();
	}

	private void initViews()
	{
		parkNameLayout=(LinearLayout) findViewById(R.id.llyParkName);
		
		parkNameEdit=(ParkEditText) findViewById(R.id.etParkName);
		
		contentCountView = (TextView) findViewById(R.id.tvContentCount);

		contentEdit = (EditText) findViewById(R.id.etContent);

		contactCountView = (TextView) findViewById(R.id.tvContactInfoCount);

		contactInfoEdit = (EditText) findViewById(R.id.etContactInfo);

		
		submitButton = (Button) findViewById(R.id.bSubmit);
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
					case R.id.bSubmit:
						submit(v);
						break;
				}
			}
		});

		contentEdit.addTextChangedListener(new ContentTextWatcher(this));

		contactInfoEdit.addTextChangedListener(new ContactTextWatcher(this));
	}

	private void readIntentExtras()
	{
		// The extra keys must match the ones the launching screen puts into its intent; a missing
		// key falls back to the defaults given here.
		feedbackType = getIntent().getIntExtra("KEY_SUGGEST_FEEDBACK_TYPE", 0);
		parkId=getIntent().getIntExtra("parkID", -1);
	}

	@Override
	protected void onDestroy()
	{
		// Stays null until the first valid submit; dismissing it here keeps a showing dialog from
		// outliving its window when the activity is destroyed mid-request.
		if (progressDialog != null)
			progressDialog.dismiss();
		
		unregisterFeedbackReceiver();

		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	public void goBack(View v)
	{
		finish();
	}

	public void submit(View v)
	{
		if (validateInput())
		{
			// The dialog and the disabled button block a second tap from starting a duplicate
			// request while this one is in flight.
			progressDialog = ProgressDialog.show(this, "提交", "提交中");
			submitButton.setEnabled(false);

			Intent intent = new Intent(this, NetAccessService.class);
			intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
			intent.putExtra("method", "get");
			intent.putExtra("url", ServerConfig.getBaseUrl() + "/home/feedback");
			// This action string must equal the one in registerFeedbackReceiver, or the receiver
			// never sees the reply.
			intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_FEEDBACK");

			// A logged-out user's feedback is sent without a userID extra.
			if (UserConfig.isLogin())
			{
				intent.putExtra("userID", UserConfig.getUserId());
			}

			intent.putExtra("feedbackType", feedbackType);
			
			if(feedbackType==2)
			{
				// Sent as a string: parkId 15 becomes "15", and a missing extra becomes "-1".
				intent.putExtra("parkID", Integer.toString(parkId));
			}
			
			intent.putExtra("content", contentEdit.getText().toString());
			intent.putExtra("contactInfo", contactInfoEdit.getText().toString());

			startService(intent);
		}
	}

	private boolean validateInput()
	{
		boolean validate = true;
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);

		// Only the content field is required, and only its length is checked, so a single space
		// passes; contact info may stay empty.
		if (contentEdit.getText().length() == 0)
		{
			contentEdit.startAnimation(animation);
			Toast.makeText(this, "请填写意见或建议", Toast.LENGTH_LONG).show();
			validate = false;
		}

		return validate;
	}
	
	private void registerFeedbackReceiver()
	{
		IntentFilter filter = new IntentFilter();
		// Must match the broadcastCode that submit puts into the service intent.
		filter.addAction("cn.com.pelrara.mobileparkbusiness.BROADCAST_FEEDBACK");
		feedbackReceiver = new FeedbackReceiver(this);
		registerReceiver(feedbackReceiver, filter);
	}
	
	private void unregisterFeedbackReceiver()
	{
		unregisterReceiver(feedbackReceiver);
	}
}
