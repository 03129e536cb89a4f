package cn.com.pelrara.mobileparkbusiness.confusion;

import android.support.v4.view.ViewPager;

/**
 * A page indicator bound to a ViewPager; it takes over the pager's page-change callback and passes
 * each event on to the listener set here.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
