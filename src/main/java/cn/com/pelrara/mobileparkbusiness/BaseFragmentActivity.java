package cn.com.pelrara.mobileparkbusiness;

import android.support.v4.app.FragmentActivity;

/**
 * Base of screens that host support fragments (the home screen).
 */
public class BaseFragmentActivity extends FragmentActivity {
}
