/*
 * Turns a list of plate strings into list rows that each show one plate. A null or empty list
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

import java.util.ArrayList;
import java.util.List;

public class PlateListAdapter extends BaseAdapter
{
    /**
     * The ArrayList set here is replaced by the constructor argument, which may be null.
     */
    private List<String> plates = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PlateListAdapter(List<String> list, Context c)
    {
        plates = list;
        this.context = c;
    }

    @Override
    public int getCount()
    {
        return hasNoData() ? 0 : plates.size();
    }

    private boolean hasNoData()
    {
        return plates == null || plates.isEmpty();
    }

    @Override
    public Object getItem(int position)
    {
        return hasNoData() ? null : plates.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the row position, so it shifts if plates are added or removed before it.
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
            String item = plates.get(position);

            if (inflater == null)
                inflater = LayoutInflater.from(context);

            if (rtnView == null)
                rtnView = inflater.inflate(R.layout.plate_list_item, null);

            // The row is inflated without a parent, so it has no list layout params. They are set
            // on every call to full width, with height wrapping the content.
            rtnView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            TextView text = (TextView) rtnView.findViewById(R.id.plate_item_name);
            text.setText(item);

            // The tag holds the plate string itself, so code with the clicked view can read the
            // plate back from it.
            rtnView.setTag(item);
        }
        return rtnView;
    }
}
