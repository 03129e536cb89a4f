package cn.com.pelrara.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Park name field of the feedback screen, inflated from its layout.
 */
public class ParkEditText extends EditText {

	/**
	 * Only the inflation constructor exists, so the view is built from layout attributes.
	 */
	public ParkEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
