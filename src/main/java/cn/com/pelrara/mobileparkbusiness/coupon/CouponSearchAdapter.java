/*
 * Turns a list of coupon issue records into rows of the coupon_search_item layout, one row per
 * record. Each row shows the plate, coupon name and issue time, an issue-status label taken from
 * the status code, and a use label and used-marker image whose visibility depends on both the use
 * flag and the issue status. The row background and marker image come from the discount type
 * modulo 6. When UserConfig denies the see right, the use information is removed altogether. The
 * record is stored as the row's tag, so list listeners can read it back from the view.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppParkeleDiscont;
import cn.com.pelrara.mobileparkbusiness.confusion.DateFormatType;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;

import java.util.List;

/**
 * 停车券搜索结果列表项适配器
 * 
 */
public class CouponSearchAdapter extends BaseAdapter {
	private Context context;
	private List<AppParkeleDiscont> discounts;
	private LayoutInflater inflater;

	/**
	 * Keeps a reference to the caller's list, not a copy, so entries the caller adds to that list
	 * appear here once the list view re-queries the adapter.
	 */
	public CouponSearchAdapter(Context pContext, List<AppParkeleDiscont> pdiscounts) {
		context = pContext;
		discounts = pdiscounts;
	}

	/**
	 * A null or empty list counts the same, so getCount gives 0, getItem gives null and getView
	 * returns null.
	 */
	private boolean hasNoData() {
		return discounts == null || discounts.isEmpty();
	}

	@Override
	public int getCount() {
		return hasNoData() ? 0 : discounts.size();
	}

	@Override
	public Object getItem(int index) {
		// With data present, an index outside the list throws from List.get rather than returning
		// null.
		return hasNoData() ? null : discounts.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		if (!hasNoData()) {
			AppParkeleDiscont discount = discounts.get(index);

			// The inflater is created on first use and then reused for every row.
			if (inflater == null)
				inflater = LayoutInflater.from(context);
			// A recycled view is reused as is, so every branch below sets the text and visibility
			// again to clear what the view's previous row left behind.
			if (view == null)
				view = inflater.inflate(R.layout.coupon_search_item, null);
			// Java's remainder keeps the sign of the left operand, so a type of 7 gives 1, while a
			// negative type gives a value of 0 or less.
			int bgIndex = discount.getDiscountType() % 6;
			TextView tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
			TextView tvCouponDate = (TextView) view.findViewById(R.id.tv_coupon_date);
			ImageView imgCouponIsUse = (ImageView) view.findViewById(R.id.img_coupon_use);
			TextView tvIssueStatus = (TextView) view.findViewById(R.id.tv_issue_status);
			TextView tvUseStatus = (TextView) view.findViewById(R.id.tv_use_status);
			TextView tvCouponPlate = (TextView) view.findViewById(R.id.tv_coupon_plate);
			
			tvCouponPlate.setText(discount.getPlate());
			tvCouponName.setText(discount.getDiscountName());
			tvCouponDate.setText(DateUtils.formatDate(discount.getIssueTime(),
					DateFormatType.DATA_FORMAT_YMDHM_EN.toString()));

			// Codes 0 to 5 each get their own label, and any other code gets a fallback label.
			switch (discount.getStatus()) {
			case 0:
				tvIssueStatus.setText("已提交");
				break;
			case 1:
				tvIssueStatus.setText("已发放");
				break;
			case 2:
				tvIssueStatus.setText("发放失败");
				break;
			case 3:
				tvIssueStatus.setText("正在删除");
				break;
			case 4:
				tvIssueStatus.setText("已删除");
				break;
			case 5:
				tvIssueStatus.setText("删除失败");
				break;
			default:
				tvIssueStatus.setText("未知状态");
				break;
					
			}
			switch (discount.getHasused()) {// 是否使用
			case 0:
				tvUseStatus.setText("未使用");
				// The unused label shows only for an issued record (status 1). INVISIBLE still
				// keeps its layout space.
				if(discount.getStatus()==1)
					tvUseStatus.setVisibility(View.VISIBLE);
				else
					tvUseStatus.setVisibility(View.INVISIBLE);
				imgCouponIsUse.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tvUseStatus.setText("已使用");
				tvUseStatus.setVisibility(View.INVISIBLE);
				imgCouponIsUse.setVisibility(View.VISIBLE);
				break;
			default:
				tvUseStatus.setText("使用情况未知");
				tvUseStatus.setVisibility(View.INVISIBLE);
				imgCouponIsUse.setVisibility(View.INVISIBLE);
				break;
			}

			// A type of 7 gives a switch value of 2, which selects coupon_bg_02 and coupon_use_02.
			// A non-positive value hits the default, which sets neither resource.
			switch (bgIndex+1) {
			case 1:
				view.setBackgroundResource(R.drawable.coupon_bg_01);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_01);
				break;
			case 2:
				view.setBackgroundResource(R.drawable.coupon_bg_02);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_02);
				break;
			case 3:
				view.setBackgroundResource(R.drawable.coupon_bg_03);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_03);
				break;
			case 4:
				view.setBackgroundResource(R.drawable.coupon_bg_04);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_04);
				break;
			case 5:
				view.setBackgroundResource(R.drawable.coupon_bg_05);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_05);
				break;
			case 6:
				view.setBackgroundResource(R.drawable.coupon_bg_06);
				imgCouponIsUse.setImageResource(R.drawable.coupon_use_06);
				break;
			default:
				break;
			}
			
			// Runs after the switches so that GONE overrides whatever visibility they set, and it
			// also frees the space those views took.
			if(!UserConfig.isHasSeeRight()){
				tvUseStatus.setVisibility(View.GONE);
				imgCouponIsUse.setVisibility(View.GONE);
			}
			
			// The long-press listener in CouponSerarchActivity reads this tag to find the pressed
			// record.
			view.setTag(discount);
		} else
			view = null;
		return view;
	}
}
