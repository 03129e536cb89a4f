package cn.com.pelrara.mobileparkbusiness.confusion;

import android.support.v4.view.ViewPager;

import cn.com.pelrara.mobileparkbusiness.setting.GuideActivity;

/**
 * 响应引导页面的滑动事件，滑过最后一张<br>
 * 图片时关闭引导页面
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		
	final GuideActivity activity;
	private int currentPage;
	private int scrollState;
	
	public GuidePageChangeListener(final GuideActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Finishes once the user drags on from the last image, which the pager reports as the
		// last index while dragging; swiping back from it does not close.
		int last = GuideActivity.getGuideImages(activity).length- 1;
		if (currentPage == last && position == last && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.finish();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
	}

}
