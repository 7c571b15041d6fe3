/*
 * GridView adapter that loads each Image's images value through Glide, with my_icon as
 * placeholder. The cells are square ImageViews built in code rather than inflated.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Image;
import com.alnoto.housekeeper.util.DisplayUtils;

import java.util.List;

/**
 * GridView adapter: one square picture per Image.
 */
public class ServiceItemPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<Image> mPics;

    public ServiceItemPicAdapter(Context context, List<Image> pics) {
        mContext = context;
        mPics = pics;
    }

    @Override
    public int getCount() {
        return mPics.size();
    }

    @Override
    public Object getItem(int position) {
        return mPics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A new view is sized and set to crop once; recycled views keep those settings and only
        // get a new load.
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // 80dp converted to pixels, e.g. 240 at density 3.0, is used for both width and
            // height; CENTER_CROP fills that square by trimming the longer side.
            int size = DisplayUtils.dip2px(80, mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loading into a recycled view replaces that view's earlier Glide request, so a scrolled
        // cell does not show a stale picture.
        Glide.with(mContext).load(mPics.get(position).images).placeholder(R.mipmap.my_icon).into(imageView);
        return imageView;
    }
}
