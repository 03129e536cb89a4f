/*
 * Draws one circle for each page of the attached ViewPager: the other pages are outlined in gray
 * and the selected page is filled in blue. setViewPager makes this view the pager's page-change
 * listener and reads the current page. onPageSelected then records the new page and redraws, and
 * every callback is passed to the listener set with setOnPageChangeListener.
 */
package cn.com.pelrara.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.com.pelrara.mobileparkbusiness.confusion.PageIndicator;

/**
 * A row of circles under a ViewPager, one per page, with the current page's circle filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp in pixels; at density 2.0 the radius is 8 px.
		radius = 4 * getResources().getDisplayMetrics().density;
		pagePaint.setStyle(Paint.Style.STROKE);
		pagePaint.setColor(Color.GRAY);
		currentPaint.setColor(Color.rgb(0, 146, 255));
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Replaces any listener already on the pager, so callers that need page events use
		// setOnPageChangeListener on this view instead.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Two radii plus vertical padding plus one pixel; with radius 8 and no padding the height
		// is 16 + 0 + 0 + 1 = 17.
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// No pager or no adapter gives a count of zero, so nothing is drawn.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// circles are spaced three radii apart and centred as a group
		float step = 3 * radius;
		// Centres the row: with width 200, radius 8 and 3 pages, step is 24 and the first centre
		// is (200 - 48) / 2 = 76, followed by 100 and 124.
		float x = (getWidth() - (count - 1) * step) / 2;
		// Centres sit one radius below the top padding, inside the height set in onMeasure.
		float y = getPaddingTop() + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(x + i * step, y, radius, i == currentPage ? currentPaint : pagePaint);
		}
	}
}
