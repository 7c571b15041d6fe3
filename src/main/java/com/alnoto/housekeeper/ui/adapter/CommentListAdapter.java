/*
 * ListView adapter over a list of Comment or any subclass. It holds the list by reference without
 * copying, and ServiceReplyAdapter swaps it through the protected field.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnoto.housekeeper.data.entity.Comment;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

/**
 * Shows the comments of a message straight from the list passed in: name and time, then content.
 */
public class CommentListAdapter extends BaseAdapter {
    private Context mContext;
    protected List<? extends Comment> mComments;

    public CommentListAdapter(Context context, List<? extends Comment> comments) {
        mContext = context;
        mComments = comments;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a subclass can start with none and supply one later.
        return mComments == null ? 0 : mComments.size();
    }

    @Override
    public Object getItem(int position) {
        return mComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates the two-line platform row only when no recycled view is offered; a reused row
        // just gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Comment comment = mComments.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(comment.getName() + "  " + TimeUtils.getTime(comment.getCreate_time()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(comment.getContent());
        return convertView;
    }
}
