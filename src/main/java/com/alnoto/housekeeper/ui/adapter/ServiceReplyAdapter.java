package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnoto.housekeeper.data.entity.ServiceReplyItem;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

/**
 * The replies to a service record: who and when, then what. Empty until setlist.
 */
public class ServiceReplyAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceReplyItem> mList;

    public ServiceReplyAdapter(Context context) {
        mContext = context;
    }

    public void setlist(List<ServiceReplyItem> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ServiceReplyItem item = mList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getUser_name() + "  " + TimeUtils.getTime(item.getCreate_time()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getContent());
        return convertView;
    }
}
