/*
 * Turns a list of AppUserAuth records into list rows, one per record. Each row shows an icon and a
 * coloured status text chosen from the record's state, along with its type name, formatted update
 * date and park name. A null or empty list counts as no data, so getCount returns 0, getItem
 * returns null and getView returns null. Rows are reused from convertView when one is given, and
 * the inflater is created from the stored context the first time a row is built.
 */
package cn.com.pelrara.mobileparkbusiness.person;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.confusion.DateFormatType;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;

import java.util.List;

public class MyCertifyAdapter extends BaseAdapter
{
    private final static String TAG = MyCertifyAdapter.class.getSimpleName();
    /**
     * Kept exactly as passed in, with no copy made; it may be null, and hasNoData treats null the
     * same as empty.
     */
    private List<AppUserAuth> auths;
    private Context context;
    /**
     * Stays null until getView builds its first row, then is reused for every later row.
     */
    private LayoutInflater inflater;

    public MyCertifyAdapter(Context c, List<AppUserAuth> list)
    {
        context = c;
        auths = list;
    }

    /**
     * Guards getCount, getItem and getView, so a null list never reaches size() or get().
     */
    private boolean hasNoData()
    {
        return auths == null || auths.isEmpty();
    }

    @Override
    public int getCount()
    {
        return hasNoData() ? 0 : auths.size();
    }

    @Override
    public Object getItem(int position)
    {
        // When the list is not empty, position must be in 0..size-1, because List.get is called
        // without any range check.
        return hasNoData() ? null : auths.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rtnView = convertView;
        if (hasNoData())
        {
            rtnView = null;
        }
        else
        {
            AppUserAuth item = auths.get(position);

            if (inflater == null)
                inflater = LayoutInflater.from(context);

            if (rtnView == null)
                rtnView = inflater.inflate(R.layout.mycertify_item, null);

            ImageView imgCertify = (ImageView) rtnView.findViewById(R.id.img_certify);
            TextView tvAuthIdentify = (TextView) rtnView.findViewById(R.id.tv_identify);
            TextView tvCertifyDate = (TextView) rtnView.findViewById(R.id.tv_date);
            TextView tvParkName = (TextView) rtnView.findViewById(R.id.park_name);
            final TextView tvAuthStatus = (TextView) rtnView.findViewById(R.id.tv_authStatus);

            // State 1 is under review (grey), 2 is approved (blue) and 3 is not approved (red).
            // Any other value skips the switch, so a reused row keeps the icon and status text of
            // the record it last showed.
            switch (item.getState())
            {
                case 1:
                {
                    imgCertify.setImageResource(R.drawable.auth_dealing);
                    tvAuthStatus.setText("正在审批");
                    tvAuthStatus.setTextColor(Color.rgb(153, 153, 153));
                    break;
                }
                case 2:
                {
                    imgCertify.setImageResource(R.drawable.auth_pass);
                    tvAuthStatus.setText("已通过");
                    tvAuthStatus.setTextColor(Color.rgb(0, 146, 255));
                    break;
                }
                case 3:
                {
                    imgCertify.setImageResource(R.drawable.auth_notpass);
                    tvAuthStatus.setText("未通过");
                    tvAuthStatus.setTextColor(Color.rgb(245, 0, 0));
                    break;
                }
            }
            tvAuthIdentify.setText(item.getAuthTypeName());
            // The update time is formatted with the pattern string from the DATA_FORMAT_YMD_EN
            // constant.
            tvCertifyDate.setText(DateUtils.formatDate(item.getUpdateTime(),
                    DateFormatType.DATA_FORMAT_YMD_EN.toString()));
            tvParkName.setText(item.getParkName());

            // The row carries its record as its tag, so code holding only the view can get back
            // the AppUserAuth.
            rtnView.setTag(item);
        }
        return rtnView;
    }
}
