package cn.com.pelrara.mobileparkbusiness.confusion;

import android.support.v4.view.ViewPager;

import cn.com.pelrara.mobileparkbusiness.setting.GuideActivity;

/**
 * 响应引导页面的滑动事件，滑过最后一张<br>
 * 图片时关闭引导页面
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		
	final GuideActivity activity;
	
	public GuidePageChangeListener(final GuideActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Finishes once the user drags past the last image (last index with a positive offset);
		// swiping back from it does not close.
		if (position == GuideActivity.getGuideImages(activity).length- 1 && positionOffset > 0) {
			activity.finish();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
