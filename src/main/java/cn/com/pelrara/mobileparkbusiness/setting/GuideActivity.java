/*
 * Shows a swipeable guide of images, one fragment per drawable in guideImages, inside a ViewPager
 * with a circle indicator. initViewPager builds the fragment list and marks the last image, so
 * tapping that image finishes the activity. The indicator is bound to the pager and forwards page
 * changes to a listener built with this activity. Each page fragment gets its image and last-page
 * flag through arguments and reads them back in onCreateView.
 */
package cn.com.pelrara.mobileparkbusiness.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.GuidePageChangeListener;
import cn.com.pelrara.mobileparkbusiness.confusion.PageIndicator;
import cn.com.pelrara.util.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FragmentActivity {
	private static final String TAG=GuideActivity.class.getSimpleName();
	private PageIndicator indicator;
	/**
	 * Array order sets page order; with these two entries, index 1 is the page that closes the
	 * guide.
	 */
	private int[] guideImages = {R.drawable.guide1, R.drawable.guide2};
	private ViewPager pager;
	private GuidePagerAdapter adapter;
	
	/**
	 * A static accessor that lets code outside the class read the image list.
	 */
	public static int[] getGuideImages(GuideActivity activity)
	{
		return activity.guideImages;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.simple_circles);
        initViewPager();
    }
	
	private void initViewPager()
	{
		List<Fragment> list=new ArrayList<Fragment>();
		for(int i=0;i<guideImages.length;i++)
		{
			// For a length of 2, i = 0 gives false and i = 1 gives true, so only the final page
			// gets the closing tap.
			list.add(new GuidePageFragment(guideImages[i], i == guideImages.length - 1));
		}
		
		adapter = new GuidePagerAdapter(getSupportFragmentManager(),list);
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(adapter);

		indicator = (CirclePageIndicator)findViewById(R.id.indicator);
		// The pager needs its adapter before the indicator is bound, since the indicator follows
		// the pager's pages.
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new GuidePageChangeListener(this));

	}

	/**
	 * Serves fragments from a fixed list; a null list reports a count of 0, so the pager shows
	 * nothing.
	 */
	class GuidePagerAdapter extends FragmentPagerAdapter
    {
		private List<Fragment> fragments;
		
        public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions from 0 to getCount() - 1, so get never goes out of
            // range.
            return fragments==null?null:fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments==null?0:fragments.size();
        }
    }

    /**
     * Public, static and with an empty constructor so that the framework can re-create it when it
     * restores the activity; the image and the last-page flag travel in its arguments.
     */
    public static class GuidePageFragment extends Fragment {
        private int imageResId = 0;
        private boolean isLastPage=false;

        public GuidePageFragment() {
        }
      
        public GuidePageFragment(int imageResId, boolean isLastPage) {
            Bundle args = new Bundle();
            args.putInt("imageResId", imageResId);
            args.putBoolean("isLastPage", isLastPage);
            setArguments(args);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reading the values from the arguments here rather than from fields means they
            // survive when the framework rebuilds the fragment through the no-argument
            // constructor.
            imageResId = getArguments().getInt("imageResId");
            isLastPage = getArguments().getBoolean("isLastPage");
        	ImageView img = new ImageView(getActivity());	
            img.setImageResource(imageResId);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            
            if(isLastPage)
            {
            	img.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Tapping the last image closes the whole guide.
						getActivity().finish();						
					}
				});
            }

            // A wrapper that fills the page and centres the image inside it.
            LinearLayout l = new LinearLayout(getActivity());
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            l.setGravity(Gravity.CENTER);
            l.addView(img);
            return l;
        }
    }
}
