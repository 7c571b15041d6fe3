/*
 * Feeds a grid of image addresses. Each address is loaded with Glide, and in edit mode a check box
 * lets pictures be selected and then removed. The address list, the edit flag and the checked list
 * are static, so setList, every instance and any direct user of checkPics share them, while
 * albumMap belongs to each instance. swapDatas, addData, removeChecked and clear change the list
 * and refresh the grid; getUpList and getChecked hand out the live lists.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnoto.housekeeper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示网络相册adapter
 */
public class ImageGridAdapter extends BaseAdapter {

	// 显示网络图片地址
	private static ArrayList<String> mDatas;

	/**
	 * Static, so edit mode set through one instance applies to every ImageGridAdapter; boxed,
	 * which is why isEditMode returns a Boolean.
	 */
	private static Boolean editMode = false;
	/**
	 * Public and static, so it holds the checked addresses for all instances and can be reached
	 * without an adapter; removeChecked replaces it with a new list, so a reference taken earlier
	 * no longer follows the selection.
	 */
	public static List<String> checkPics = new ArrayList<>();
	/**
	 * Check flag per address; because it is keyed by the string, two equal addresses share a
	 * single flag.
	 */
	Map<String, Boolean> albumMap = new HashMap<>();

	private Activity context;

	
	public ImageGridAdapter(Activity c) {
		context = c;
	}

	public void setEditMode(boolean editMode){
		ImageGridAdapter.editMode = editMode;
	}

	public Boolean isEditMode(){
		return editMode;
	}

	/**
	 * Sets the list that every instance reads and does not refresh any grid.
	 */
	public static void setList(ArrayList<String> list) {
		mDatas = list;
	}

	@Override
	public int getCount() {
		if (mDatas == null){
			System.out.println("mDatas.size()====="+0);
			return 0;
		}else {
			System.out.println("mDatas.size()====="+mDatas.size());
			return mDatas.size();
		}
	}

	@Override
	public String getItem(int position) {
        return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The old list is emptied before the new one replaces it, so any other holder of the old list
	 * sees it empty; the grid is then refreshed.
	 */
	public void swapDatas(ArrayList<String> images) {
		if (mDatas != null){
			mDatas.clear();
			mDatas = null;
		}
		mDatas = images;
		notifyDataSetChanged();
	}
	
	/**
	 * Null input is ignored; otherwise a list is created on first use and the addresses are
	 * appended, keeping any duplicates.
	 */
	public void addData(ArrayList<String> data){
		if(data != null){
			if(mDatas == null){
				mDatas = new ArrayList<String>();
			}
			mDatas.addAll(data);
			System.out.println("mDatas.size()==========="+mDatas.size());
			notifyDataSetChanged();
		}
	}

	/**
	 * 删除所有选中的图片
	 */
	public void removeChecked(){
		// With nothing checked, nothing changes. Otherwise removeAll drops every occurrence of
		// each checked address, so [a, b, a] with a checked becomes [b], and both selection stores
		// start fresh before the refresh.
		if(checkPics.size() != 0){
			mDatas.removeAll(checkPics);
			checkPics = new ArrayList<>();
			albumMap = new HashMap<>();
			notifyDataSetChanged();
		}
	}

	public List<String> getChecked(){
		return checkPics;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		//如果convertView为专门用来保存ViewHolder内嵌套的子控件
				//convertView <--> tag一一对应的关系
				//convertView没有与之对应，则为其new一个ViewHolder与之关联
				if (convertView==null) {
					holder=new ViewHolder();
					convertView=context.getLayoutInflater().inflate(R.layout.item_service_pic,null);
					holder.iv_album_item = (ImageView) convertView.findViewById(R.id.iv_service_pic);
					holder.cb_editpics = (CheckBox) convertView.findViewById(R.id.cb_editpics);
					convertView.setTag(holder);
				}else {
					holder=(ViewHolder) convertView.getTag();
				}
		System.out.println("mDatas.size()===="+mDatas.size());
		// final lets the listeners below capture the address.
		final String info = mDatas.get(position);

				//默认未选中
				if(albumMap.get(info)==null){
					albumMap.put(info, false);
				}
				 // 显示图片的配置
				holder.iv_album_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
		            // dontAnimate shows each image without a fade, so a recycled cell switches
		            // pictures at once; on failure, and while loading, my_icon is shown.
		            Glide.with(parent.getContext())
		                    .load(info)
		                    .error(R.mipmap.my_icon)
		                    .placeholder(R.mipmap.my_icon)
		                    .centerCrop() 				//居中剪切
		                    .dontAnimate()
		                    .into(holder.iv_album_item);
				//编辑模式
				if(editMode){
					// The check box is the only part that depends on edit mode; the image stays
					// visible in both branches.
					holder.cb_editpics.setVisibility(View.VISIBLE);
					holder.iv_album_item.setVisibility(View.VISIBLE);
				}else {
					holder.cb_editpics.setVisibility(View.GONE);
					holder.iv_album_item.setVisibility(View.VISIBLE);
				}
			// Set before setChecked, so a recycled box's previous listener, which is tied to
			// another address, is not triggered when this address's state is restored.
			holder.cb_editpics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					// Keeps checkPics and the flags in step; the contains checks stop an address
					// from being listed twice or removed when it is absent.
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
				// The default entry made above keeps this unboxing from meeting null.
				if(albumMap.get(info)){
					holder.cb_editpics.setChecked(true);
				}else {
					holder.cb_editpics.setChecked(false);
				}
		System.out.println("convertView====="+convertView.toString());
		System.out.println("parent====="+parent.toString());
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
	 * Empties the shared list in place and refreshes; a null list is left alone and nothing is
	 * refreshed.
	 */
	public void clear() {
		if(mDatas != null){
			mDatas.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the live static list, or null before any data has been set.
	 */
	public ArrayList<String> getUpList(){
		return mDatas;
	}
}
