package cn.com.pelrara.mobileparkbusiness;

import android.app.Activity;
import android.view.View;

/**
 * Base of the app's plain screens. Subclasses set their own window features, content and
 * analytics.
 */
public class BaseActivity extends Activity {

	/**
	 * Back button target (android:onClick) in the screens' title bars.
	 */
	public void goBack(View v) {
		// Closes only this screen, so the screen beneath it in the back stack shows again.
		finish();
	}
}
