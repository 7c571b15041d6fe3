package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;

import com.alnoto.housekeeper.data.entity.ServiceReplyItem;

import java.util.List;

/**
 * The replies to a service record, shown as comments. Empty until setlist.
 */
public class ServiceReplyAdapter extends CommentListAdapter {

    public ServiceReplyAdapter(Context context) {
        super(context, null);
    }

    public void setlist(List<ServiceReplyItem> list) {
        mComments = list;
    }
}
