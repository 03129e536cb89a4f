/*
 * Turns a list of Park objects into list rows that each show the park's name. A null or empty list
 * gives a count of 0, a null item and a null view. Rows are recycled through convertView, and the
 * inflater is created on first use.
 */
package cn.com.pelrara.mobileparkbusiness.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.Park;

import java.util.ArrayList;
import java.util.List;

public class ParkListAdapter extends BaseAdapter
{
    /**
     * The ArrayList set here is replaced by the constructor argument, which may be null.
     */
    private List<Park> parks = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ParkListAdapter(List<Park> list, Context c)
    {
        parks = list;
        this.context = c;
    }

    @Override
    public int getCount()
    {
        return hasNoData() ? 0 : parks.size();
    }

    private boolean hasNoData()
    {
        return parks == null || parks.isEmpty();
    }

    @Override
    public Object getItem(int position)
    {
        return hasNoData() ? null : parks.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the row position, not anything stored on the Park.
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
            Park item = parks.get(position);

            if (inflater == null)
                inflater = LayoutInflater.from(context);

            if (rtnView == null)
                rtnView = inflater.inflate(R.layout.park_list_item, null);

            // The row is inflated without a parent, so it has no list layout params. They are set
            // on every call to full width, with height wrapping the content.
            rtnView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            TextView text = (TextView) rtnView.findViewById(R.id.park_item_name);
            text.setText(item.getParkName());

            // The tag holds the Park, so code with the clicked view can read the park back from
            // it.
            rtnView.setTag(item);
        }
        return rtnView;
    }
}
