/*
 * Feeds a list view with service records. Each row shows the record content, its creation time,
 * the employer's rating text with a star image, and up to three picture thumbnails. getView reuses
 * convertView rows by keeping their looked-up views in a ViewHolder stored as the view's tag, then
 * fills every field from the record at that position. Tapping a row's container opens
 * RecordDetailActivity, passing the whole record as the "record" extra. The record list is held by
 * reference, and a null list counts as zero rows.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Image;
import com.alnoto.housekeeper.data.entity.Record;
import com.alnoto.housekeeper.ui.activity.RecordDetailActivity;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceListItemAdapter extends BaseAdapter {
	private Context mContext;
    private  List<Record> records;

	public ServiceListItemAdapter(Context mContext, List<Record> records) {
		this.mContext = mContext;
        this.records = records;
	}
	
	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this expects a non-null list and a position within it.
		return records.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row id is simply the position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the tag, so later calls for a
		// reused row skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the root's layout attributes from XML are not turned
			// into parent params.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_line, null);
			holder.tv_creatTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content= (TextView) convertView.findViewById(R.id.tv_thing);
			holder.ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
			holder.gv_pics = (GridView) convertView.findViewById(R.id.rv_preview_pics);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_pingjia=(TextView)convertView.findViewById(R.id.tv_pingjia);
            holder.iv_score=(ImageView)convertView.findViewById(R.id.iv_order_score);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        final Record record = records.get(position);
        // The record content is shown after a fixed label prefix.
        holder.tv_content.setText("记录内容："+record.getContent());
        holder.tv_creatTime.setText(TimeUtils.getTime(record.getCreate_time()));

        if(record.getPingjia_content()!=null){
            holder.tv_pingjia.setText("评价内容："+record.getPingjia_content());
            // Rating text is assumed to come with a non-null score, since switching on a null
            // String throws NullPointerException. Only "0" through "5" set a star image.
            switch (record.getPingjia_score()) {
                case "0":
                    holder.iv_score.setImageResource(R.mipmap.start0);
                    break;
                case "1":
                    holder.iv_score.setImageResource(R.mipmap.start1);
                    break;
                case "2":
                    holder.iv_score.setImageResource(R.mipmap.start2);
                    break;
                case "3":
                    holder.iv_score.setImageResource(R.mipmap.start3);
                    break;
                case "4":
                    holder.iv_score.setImageResource(R.mipmap.start4);
                    break;
                case "5":
                    holder.iv_score.setImageResource(R.mipmap.start5);
                    break;
            }
        }else {
            // Without a rating text, no star image is shown.
            holder.tv_pingjia.setText("雇主暂未评价");
            holder.iv_score.setImageDrawable(null);
        }

        // The grid gets at most the first three pictures; for example, five pictures yield a list
        // of three. With no pictures, the grid is emptied.
        if((record.getPics()!=null)&&(record.getPics().size()>0)){
            if(record.getPics().size()>3){
                // Copies the first three pictures into a new list; the record's own list is left
                // as it is.
                ArrayList<Image> list = new ArrayList<>();
                for(int i=0;i<3;i++){
                    list.add(record.getPics().get(i));
                }
                ServiceItemPicAdapter adapter = new ServiceItemPicAdapter(mContext,list);
                holder.gv_pics.setAdapter(adapter);
            }else{
                ServiceItemPicAdapter adapter = new ServiceItemPicAdapter(mContext,record.getPics());
                holder.gv_pics.setAdapter(adapter);
            }
        } else {
            holder.gv_pics.setAdapter(null);
        }
        // A new listener is set on every getView call, so a reused row's container always opens
        // the record now bound to it, which the listener captures through the final local.
        holder.ll_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener is attached only to the container, so the view id here is always
                // R.id.ll_container.
                switch (view.getId()) {
                    case R.id.ll_container:
                        Intent intent = new Intent(mContext, RecordDetailActivity.class);
                        // This putExtra call needs Record to be Serializable or Parcelable, as the
                        // Intent extra overloads require.
                        intent.putExtra("record", record);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
		return convertView;
	}

	/**
	 * Holds one row's looked-up views and is stored as that row's tag, so getView can reuse them.
	 */
	class ViewHolder {
		TextView tv_creatTime;
		TextView tv_content;
		GridView gv_pics;
		LinearLayout ll_container;
        TextView tv_score;
        TextView tv_pingjia;
        ImageView iv_score;
	}
}
