package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the ViewFlow widget (a horizontal pager of adapter views): it shows the view of
 * the selected position and reports each selection to the switch listener; it does not swipe.
 */
public class ViewFlow extends FrameLayout {

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			showCurrent();
		}

		@Override
		public void onInvalidated() {
			showCurrent();
		}
	};

	private Adapter adapter;
	private int sideBuffer;
	private int currentPosition;
	private ViewSwitchListener viewSwitchListener;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		currentPosition = 0;
		showCurrent();
	}

	/** Views kept on each side of the current one; this stand-in builds only the current one. */
	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		viewSwitchListener = listener;
	}

	public void setSelection(int position) {
		currentPosition = position;
		View view = showCurrent();
		if (viewSwitchListener != null) {
			viewSwitchListener.onSwitched(view, position);
		}
	}

	/** Shows the current position's view, or nothing when the adapter is empty. */
	private View showCurrent() {
		removeAllViews();
		if (adapter == null || adapter.getCount() == 0) {
			return null;
		}
		currentPosition = Math.max(0, Math.min(currentPosition, adapter.getCount() - 1));
		View view = adapter.getView(currentPosition, null, this);
		addView(view);
		return view;
	}
}
