/*
 * Backs a list or grid of Zhengshu images, loading each item's image URL with Glide and opening it
 * full screen in SingleImageActivity when tapped. In edit mode every cell shows a checkbox.
 * zhengshuMap remembers each item's checked state across view recycling, and checkPics collects
 * the checked items for callers to read through getCheckPics. setEditMode only changes the flag,
 * so the view must be refreshed, for example with notifyDataSetChanged, before the checkboxes
 * appear or disappear.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Zhengshu;
import com.alnoto.housekeeper.ui.activity.SingleImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhengshuAdapter extends BaseAdapter {
    Activity activity;
    List<Zhengshu> zhengshu;
    /**
     * Holds each checked item at most once, in the order the items were checked; unchecking an
     * item removes it.
     */
    private List<Zhengshu> checkPics = new ArrayList<>();
    public boolean isEditMode() {
        return editMode;
    }

    public List<Zhengshu> getCheckPics() {
        return checkPics;
    }

    private boolean editMode = false;
    public ZhengshuAdapter(Activity activity, List<Zhengshu> zhengshu) {
        this.zhengshu = zhengshu;
        this.activity = activity;
    }

    public void setEditMode(boolean b) {
        this.editMode = b;
    }



    /**
     * Stores the checked state of each item, keyed by the item object. getView adds a false entry
     * for any item it has not seen yet, so the Boolean read further down never unboxes null.
     */
    Map<Zhengshu, Boolean> zhengshuMap = new HashMap<>();

    @Override
    public int getCount() {
        return zhengshu != null ?zhengshu.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return zhengshu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Zhengshu image=zhengshu.get(position);
        ViewHolder holder;
        // A recycled convertView carries its ViewHolder in the tag, so findViewById runs only when
        // a cell is inflated for the first time.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.item_iv_zhengshu, null);
            holder.iv_zhengshu = (ImageView) convertView.findViewById(R.id.iv_zhengshu);
            holder.cb_editzhengshu = (CheckBox) convertView.findViewById(R.id.cb_editzhengshu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (zhengshuMap.get(image) == null) {
            zhengshuMap.put(image,false);
        }
        // Shows the placeholder until loading finishes and first displays a thumbnail at 10% of
        // full size. It caches both the source image and the transformed image on disk.
        Glide.with((Context) activity).load(image.getImages())
                .centerCrop()
                .placeholder(R.mipmap.my_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(holder.iv_zhengshu);

        if (editMode) {
            holder.cb_editzhengshu.setVisibility(View.VISIBLE);
        } else {
            holder.cb_editzhengshu.setVisibility(View.GONE);
        }
        // The listener is replaced before setChecked runs. On a recycled cell, the change
        // therefore reaches this item's listener rather than the one for the item the cell showed
        // before, and that listener only writes back the state already stored for this item.
        holder.cb_editzhengshu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    zhengshuMap.put(image, true);
                    if (!checkPics.contains(image))
                        checkPics.add(image);
                }else{
                    zhengshuMap.put(image, false);
                    if (checkPics.contains(image))
                        checkPics.remove(image);
                }
            }
        });

        if (zhengshuMap.get(image)) {
            holder.cb_editzhengshu.setChecked(true);
        } else {
            holder.cb_editzhengshu.setChecked(false);
        }

        holder.iv_zhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sends the image URL under "imgUrl" and replaces the default activity
                // transition with the zoomin and zoomout animations.
                Intent i = new Intent(activity, SingleImageActivity.class);
                i.putExtra("imgUrl", image.getImages());
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView iv_zhengshu;
        CheckBox cb_editzhengshu;
    }

}
