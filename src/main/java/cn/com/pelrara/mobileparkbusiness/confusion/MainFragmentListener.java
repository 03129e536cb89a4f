package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;

/**
 * The home screen's FragmentListener, handed to each tab fragment.
 */
public class MainFragmentListener implements BaseFragment.FragmentListener {

	/**
	 * Holds a strong reference to the activity for as long as anything keeps this listener.
	 */
	final MainActivity activity;

	public MainFragmentListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}
}
