/*
 * Shows a title-less screen whose text view reads the app's version name after the Chinese word
 * for version, and reports the page's start and end to Umeng analytics as the activity resumes and
 * pauses.
 */
package cn.com.pelrara.mobileparkbusiness.setting;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 软件关于界面，主要显示软件版本信息
 * 
 */
public class AboutActivity extends BaseActivity
{
	private static final String TAG = AboutActivity.class.getSimpleName();
	private TextView versionText;

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		// The no-title feature must be requested before setContentView, because Android throws
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about2);
		
		initVersion();
	}

	private void initVersion()
	{
		versionText = (TextView) findViewById(R.id.tvVersion);
		
		versionText.setText("版本 " + PelraraApplication.getVersionName(this));		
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
}
