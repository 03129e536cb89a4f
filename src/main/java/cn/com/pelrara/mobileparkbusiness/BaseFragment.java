package cn.com.pelrara.mobileparkbusiness;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of the home screen's tab fragments. The home screen passes every broadcast it receives
 * to each fragment through handleFragment.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Lets a fragment reach the activity that hosts it.
	 */
	public interface FragmentListener {
	}

	private String title;
	private FragmentListener fsListener;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFsListener(FragmentListener fsListener) {
		this.fsListener = fsListener;
	}

	/**
	 * Gets every broadcast the home screen receives, not only those meant for this tab, so check
	 * the action before acting on it.
	 */
	public abstract void handleFragment(Intent intent);
}
