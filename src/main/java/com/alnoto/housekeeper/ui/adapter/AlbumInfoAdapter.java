/*
 * Feeds a grid of album pictures: each cell loads one AlbumInfo image with Glide and, in edit
 * mode, shows a check box for selecting it. The list comes from swaplist and is read by getCount,
 * getItem and getView. Selection is held in two places, as a per-item flag in albumMap and as the
 * checkPics list returned by getCheckPics, and the check-box listener keeps both in step. Tapping
 * a picture opens SingleImageActivity with that image's address and a zoom transition.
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
import com.alnoto.housekeeper.data.entity.AlbumInfo;
import com.alnoto.housekeeper.ui.activity.SingleImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示网络相册adapter
 */
public class AlbumInfoAdapter extends BaseAdapter {
  
	/**
	 * Set only through swaplist and may be null, in which case the grid shows no cells.
	 */
	List<AlbumInfo> albumInfos;
	//是否是编辑模式
	private boolean editMode = false;
	/**
	 * Check state per picture; getView adds a false entry the first time an item is drawn, so the
	 * later unboxing of its flag never meets null.
	 */
	Map<AlbumInfo,Boolean> albumMap = new HashMap<>();
	
	/**
	 * Checked pictures in the order they were checked, each listed once, and handed out as the
	 * live list by getCheckPics.
	 */
	private List<AlbumInfo> checkPics = new ArrayList<>();
  
	Activity activity;
	public AlbumInfoAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Changes only what the next getView draws, so visible cells show or hide their boxes only
	 * after the grid is refreshed.
	 */
	public void setEditMode(boolean editMode){
		this.editMode = editMode;
	}
	public  List<AlbumInfo> getCheckPics(){
		return checkPics;
	}
	/**
	 * 设置图片数据
	 * @param albumInfos
     */
	public void swaplist(List<AlbumInfo> albumInfos){
		// Keeps the caller's list itself and does not notify the grid, so the new data appears
		// only after a refresh.
		this.albumInfos = albumInfos;
	}
	
	@Override
	public int getCount() {
        // A null list counts as zero cells, so getView is never asked for a position and never
        // reads the list.
        if (albumInfos == null) {
            System.out.println("网络图片数量====null");
            return 0 ;
        }else {
            System.out.println("网络图片数量====" + albumInfos.size());
            return albumInfos.size();
        }
    }

	@Override
	public Object getItem(int position) {
		return albumInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public boolean isEditMode(){
		return editMode;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		//如果convertView为专门用来保存ViewHolder内嵌套的子控件
				//convertView <--> tag一一对应的关系
				//convertView没有与之对应，则为其new一个ViewHolder与之关联
				if (convertView==null) {
					holder=new ViewHolder();
					convertView=activity.getLayoutInflater().inflate(R.layout.item_service_pic,null);
					holder.iv_album_item = (ImageView) convertView.findViewById(R.id.iv_service_pic);
					holder.cb_editpics = (CheckBox) convertView.findViewById(R.id.cb_editpics);
					convertView.setTag(holder);
				}else {
					holder=(ViewHolder) convertView.getTag();
				}
		// The position is in range because the grid asks only for positions below getCount.
		AlbumInfo info = albumInfos.get(position);
				//默认未选中
				if(albumMap.get(info)==null){
					albumMap.put(info, false);
				}
				System.out.println("images===="+info.getImages());
				// The load is tied to the activity. On failure my_icon is shown, a tenth-size
				// thumbnail loads first, and both the original and the resized image are cached on
				// disk.
				Glide.with((Context) activity).load(info.getImages())
						.error(R.mipmap.my_icon)
						.thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.mipmap.my_icon)
						.centerCrop() 				//居中剪切
						.into(holder.iv_album_item);
				//编辑模式
				if(editMode){
					// Only the check box depends on edit mode; the picture itself is shown either
					// way.
					holder.cb_editpics.setVisibility(View.VISIBLE);
				}else {
					holder.cb_editpics.setVisibility(View.GONE);
				}
			// The listener is replaced before setChecked below, so a recycled cell's old listener,
			// which is tied to another picture, is not fired with this picture's state; setChecked
			// then at most makes this listener write back the value already stored.
			holder.cb_editpics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					// Checking sets the flag true and appends the picture once; unchecking sets it
					// false and removes it, so the flag map and checkPics stay in step.
					if(isChecked){
						albumMap.put(info, true);
						if(!checkPics.contains(info)){
							checkPics.add(info);
						}
					}else {
						albumMap.put(info, false);
						if(checkPics.contains(info)){
							checkPics.remove(info);
						}
					}
				}
			});
				// Restores the stored state on the reused check box; the entry exists because of
				// the default added above.
				if(albumMap.get(info)){
					holder.cb_editpics.setChecked(true);
				}else {
					holder.cb_editpics.setChecked(false);
				}
			// Opens the full picture, passing its address as the imgUrl extra; the zoom animations
			// apply to this transition.
			holder.iv_album_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, SingleImageActivity.class);
						intent.putExtra("imgUrl", info.getImages());
						activity.startActivity(intent);
						activity.overridePendingTransition(
								R.anim.zoomin, R.anim.zoomout);
					}
				});
				return convertView;
	}
	
	/**
	 * 定义一个ViewHolder类
	 * 用来存储GridView中的item的控件布局
	 */
	class ViewHolder{
		   ImageView iv_album_item;
		   CheckBox cb_editpics;
	}
	
	/**
	 * Empties the list object given to swaplist, which is also the caller's list, then redraws;
	 * albumMap and checkPics are left as they are.
	 */
	public void clear() {
		if(albumInfos != null){
			albumInfos.clear();
		}
		notifyDataSetChanged();
	}
  
}
