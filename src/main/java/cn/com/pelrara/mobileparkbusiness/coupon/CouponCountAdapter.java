/*
 * Fills list rows with coupon statistics: each row shows the discount name, its total count and
 * the statistic date. The date string is parsed with a "yyyy-MM-dd " pattern and rewritten as a
 * Chinese day format for statType 0 or a year-month format for statType 1. setStatType changes the
 * format for rows bound after the call.
 */
package cn.com.pelrara.mobileparkbusiness.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.StatDiscount;
import cn.com.pelrara.mobileparkbusiness.confusion.DateFormatType;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 优惠券统计列表适配器
 * 
 * @ClassName: CouponCountAdapter
 * @Description: 优惠券统计列表适配器
 * 
 */
public class CouponCountAdapter extends BaseAdapter
{
	private Context context;
	private List<StatDiscount> discounts;
	private LayoutInflater inflater;
	private int statType;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");

	public CouponCountAdapter(Context context, List<StatDiscount> discounts,int statType)
	{
		super();
		this.context = context;
		// The list is held by reference, so items the caller adds show after the list view is told
		// the data changed.
		this.discounts = discounts;
		this.statType = statType;
	}
	
	public void setStatType(int type)
	{
		statType = type;
	}

	private boolean hasNoDiscounts()
	{
		// A null list counts as empty, so getCount gives 0 and getItem gives null instead of
		// throwing.
		return discounts == null || discounts.isEmpty();
	}

	@Override
	public int getCount()
	{
		return hasNoDiscounts() ? 0 : discounts.size();
	}

	@Override
	public Object getItem(int position)
	{
		return hasNoDiscounts() ? null : discounts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (hasNoDiscounts())
		{
			return null;
		} else
		{
			StatDiscount discount = discounts.get(position);
			// The inflater is created on first use and then reused.
			if (inflater == null)
			{
				inflater = LayoutInflater.from(context);
			}
			// A recycled row is reused as it is; only a missing one is inflated.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.coupon_count_item, null);
			}
			TextView discountName = (TextView) convertView.findViewById(R.id.tv_discountName);
			TextView totalNum = (TextView) convertView.findViewById(R.id.tv_totalNum);
			TextView statDate = (TextView) convertView.findViewById(R.id.tv_statDate);
			
			discountName.setText(discount.getDiscountName());
			totalNum.setText(discount.getTotalNum() + "");
			if (statType == 0)
			{
				try
				{
					// If parsing fails, the raw statDate string is shown instead.
					statDate.setText(DateUtils.format(dateFormat.parse(discount.getStatDate()), DateFormatType.DATA_FORMAT_YMD_CH.toString()));
				} catch (ParseException e)
				{
					statDate.setText(discount.getStatDate());
					e.printStackTrace();
				}
			}
			else if(statType == 1)
			{
				try
				{
					statDate.setText(DateUtils.format(dateFormat.parse(discount.getStatDate()), DateFormatType.DATA_FORMAT_YM_CN.toString()));
				} catch (ParseException e)
				{
					statDate.setText(discount.getStatDate());
					e.printStackTrace();
				}
			}
				
			

			// The row's tag holds its data item, for handlers that receive only the view.
			convertView.setTag(discount);
		}

		return convertView;
	}
}
