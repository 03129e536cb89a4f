package cn.com.pelrara.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-down refresh (header row) and load-more (footer row). The header and footer
 * rows carry no tag, so item click handlers that read the row's tag skip them.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * The same callbacks under the second name the screens implement.
	 */
	public interface XListViewListener extends IXListViewListener {
	}

	/** How far the list must be pulled down at the top before a release refreshes. */
	private static final int PULL_DISTANCE_DP = 60;

	private final TextView headerText;
	private final TextView footerText;
	private IXListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loading = false;
	private String headerState = "";
	private String refreshTime;
	/**
	 * -1 means no gesture start is recorded yet.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerText = addRow(context, true);
		footerText = addRow(context, false);
		// Tapping the footer loads more, just as scrolling to it does.
		footerText.setOnClickListener(this);
		setOnScrollListener(this);
	}

	/**
	 * The text sits in a container row so that hiding it (GONE) leaves a row of no height.
	 */
	private TextView addRow(Context context, boolean header) {
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(padding, padding, padding, padding);
		text.setVisibility(View.GONE);
		LinearLayout row = new LinearLayout(context);
		row.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		if (header) {
			// Added as not selectable, so selection and item clicks skip these rows.
			addHeaderView(row, null, false);
		} else {
			addFooterView(row, null, false);
		}
		return text;
	}

	/**
	 * Only the last listener set is kept.
	 */
	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// During a refresh the header stays visible until stopRefresh().
		if (!enable && !refreshing) {
			headerText.setVisibility(View.GONE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		updateFooter();
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		// With a null time, only the state line is shown.
		headerText.setText(headerState + (refreshTime == null ? "" : "\n最近更新: " + refreshTime));
	}

	public void setRefreshTime(Date time) {
		setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time));
	}

	/**
	 * Shows the header as refreshing and asks the listener for fresh data.
	 */
	public void startRefresh() {
		refreshing = true;
		showHeader("正在刷新...");
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		updateFooter();
	}

	private void showHeader(String state) {
		headerState = state;
		// Rewrites the text so the new state keeps the last refresh time under it.
		setRefreshTime(refreshTime);
		headerText.setVisibility(View.VISIBLE);
	}

	private void updateFooter() {
		footerText.setText(loading ? "正在加载..." : "查看更多");
		footerText.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Asks the listener for the next page once; further requests wait for stopLoadMore().
	 */
	private void startLoadMore() {
		if (pullLoadEnable && !loading) {
			loading = true;
			updateFooter();
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// If no start is recorded, the first event seen becomes the start of the pull.
		if (action == MotionEvent.ACTION_DOWN || downY < 0) {
			downY = ev.getY();
		}
		float pulled = ev.getY() - downY;
		boolean canPull = pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && pulled > 0;
		// For example, at density 3 the pull must exceed 180 px.
		boolean ready = pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
		if (action == MotionEvent.ACTION_MOVE && canPull) {
			showHeader(ready ? "松开刷新数据" : "下拉刷新");
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			downY = -1;
			// Only an UP past the threshold refreshes. CANCEL or a short pull just hides the
			// header unless a refresh is running.
			if (action == MotionEvent.ACTION_UP && canPull && ready) {
				startRefresh();
			} else if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
		}
		// The event is always passed on, so the list still scrolls and handles clicks during a
		// pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	/**
	 * A scroll that comes to rest with the footer in view loads more.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount() includes the header and footer rows, so the last position is the footer row.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
