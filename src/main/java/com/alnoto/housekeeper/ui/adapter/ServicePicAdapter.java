/*
 * Shows service pictures in a RecyclerView, one per row, loading each Image's images field through
 * Glide with disk caching. Each row spans the width and is as tall as the display. The base
 * adapter's showItemAnim runs as each row is bound. The picture list is held by reference and must
 * be non-null, since getItemCount reads it directly.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Image;

import java.util.List;

public class ServicePicAdapter extends AnimRecyclerViewAdapter<ServicePicAdapter.ViewHoder> {
    private Context context;
    private  List<Image> pics;
    public ServicePicAdapter(Context context,List<Image> pics) {
        this.context= context;
        this.pics = pics;
    }


    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.item_service_pic,null);
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight=metric.heightPixels;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView
                .LayoutParams.MATCH_PARENT, metric.heightPixels);
        // Margins are in pixels: 10 on the left and bottom, none at the top and right.
        layoutParams.setMargins(10,0,0,10);
        view.setLayoutParams(layoutParams);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        Image image = pics.get(position);
        showItemAnim(holder.itemView,position);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so a rebound
        // row can load from the cache.
        Glide.with(context).load(image.images).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_service_pic);
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    class  ViewHoder extends  RecyclerView.ViewHolder{

        @Bind(R.id.iv_service_pic)
        ImageView iv_service_pic;

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
