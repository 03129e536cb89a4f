/*
 * Adapts a list of AppUserAuth records into list rows, each showing the auth type name plus a
 * suffix chosen by the record's state, with the park name below it. The list is kept by reference
 * from the constructor, so the owner's in-place changes appear after notifyDataSetChanged. The
 * inflater is created on the first getView call and reused after that. Each row view carries its
 * record as its tag, and click handlers read the record back from there.
 */
package cn.com.pelrara.mobileparkbusiness.parkservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;

import java.util.List;

/**
 * 车场服务列表适配器
 * 
 */
public class ServiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Same list instance the owner passed in; a null list is treated like an empty one.
     */
    private List<AppUserAuth> authList;
    private Context context;

    public ServiceAdapter(Context context, List<AppUserAuth> authList) {
        this.context = context;
        this.authList = authList;
    }

    private boolean isAuthListEmpty() {
        return authList == null || authList.isEmpty();
    }

    @Override
    public int getCount() {
        return isAuthListEmpty() ? 0 : authList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; otherwise position must be below size or the list
        // throws.
        return isAuthListEmpty() ? null : authList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isAuthListEmpty()) {
            // Only reached when getCount reports 0, so the list view normally never asks for a row
            // here.
            return null;
        } else {
            AppUserAuth authInfo = authList.get(position);

            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }

            if (convertView == null) {
                // A recycled convertView keeps the texts of an earlier record, so both text views
                // are set again below on every call.
                convertView = inflater.inflate(R.layout.service_item, null);
            }

            ImageView serviceImage = (ImageView) convertView.findViewById(R.id.service_item_image);
            TextView serviceName = (TextView) convertView.findViewById(R.id.service_item_name);
            TextView serviceContent = (TextView) convertView.findViewById(R.id.service_item_content);

            // Default suffix for state 2 and any unlisted state; for example, state 1 with type
            // name "商户" yields "商户-正在审批".
            String identityName = "-发放停车券";
            String parkName = authInfo.getParkName();

            // 根据状态修改标题
            switch (authInfo.getState()) {
            case 1:// 等待审核
                identityName = "-正在审批";
                break;
            case 2:// 已通过
                break;
            case 3:// 已拒绝
                identityName = "-审批未通过";
                break;
            }

            if (authInfo != null) {
                serviceName.setText(authInfo.getAuthTypeName() + identityName);
                serviceContent.setText(parkName);
            }

            serviceName.getPaint().setFakeBoldText(true);
            // The tag lets ServiceFragment route a tap by the record's state without looking it up
            // by position.
            convertView.setTag(authInfo);
        }
        return convertView;
    }
}
