/*
 * Turns a list of coupon count records into rows of the new_coupon_count_item layout, showing the
 * coupon name, the total issued and the number used. Empty or null data gives no rows, and each
 * row is tagged with its record.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.CountDiscount;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 停车券统计列表项适配器
 *
 */
public class NewCouponCountAdapter extends BaseAdapter {
	private Context context;
	private List<CountDiscount> discounts;
	private LayoutInflater inflater;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd "); // 设置日期格式

	/**
	 * Keeps the caller's list by reference.
	 */
	public NewCouponCountAdapter(Context pContext, List<CountDiscount> pdiscounts) {
		context = pContext;
		discounts = pdiscounts;

	}

	private boolean hasNoData() {
		return discounts == null || discounts.isEmpty();
	}

	@Override
	public int getCount() {
		return hasNoData() ? 0 : discounts.size();
	}

	@Override
	public Object getItem(int index) {
		return hasNoData() ? null : discounts.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		if (!hasNoData()) {
			CountDiscount discount = discounts.get(index);

			if (inflater == null)
				inflater = LayoutInflater.from(context);
			// Reuses a recycled row, and all three text fields are reset below.
			if (view == null)
				view = inflater.inflate(R.layout.new_coupon_count_item, null);
			TextView tvDiscountName = (TextView) view
					.findViewById(R.id.tv_discountName);
			TextView tvTotalNum = (TextView) view
					.findViewById(R.id.tv_totalNum);
			TextView tvHasused = (TextView) view.findViewById(R.id.tv_hasused);
			tvDiscountName.setText(discount.getDiscountName());
			// The numbers are turned into strings first, because TextView.setText(int) would treat
			// an int as a string resource id.
			tvTotalNum.setText("" + discount.getNum());
			tvHasused.setText(discount.getUsedNum() + "");
			// Listeners can read the record back from the row's tag.
			view.setTag(discount);
		} else
			view = null;
		return view;
	}
}
