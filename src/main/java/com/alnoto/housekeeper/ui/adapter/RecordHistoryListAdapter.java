/*
 * Lists record history entries in a RecyclerView. Each row shows content text, a creation time, a
 * star image chosen from the score and, when pictures exist, a grid of them. Items are supplied
 * through setItems after construction; until then the list is null and the count is zero. clear
 * empties the shared list in place and refreshes the view. Taps on a row's container go to the
 * record listener with that row's position. getTime separately formats a timestamp string given in
 * seconds.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.RecordHistoryItem;
import com.alnoto.housekeeper.func.OnRecordTouchListener;
import com.alnoto.housekeeper.util.TimeUtils;
import com.alnoto.housekeeper.widget.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordHistoryListAdapter extends AnimRecyclerViewAdapter<RecordHistoryListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setItems is called. While it is null getItemCount reports zero, so no bind reads
     * it.
     */
    List<RecordHistoryItem> items;
    OnRecordTouchListener mOnRecordTouchListener;

    public void setOnRecordTouchListener(OnRecordTouchListener onRecordTouchListener) {
        mOnRecordTouchListener = onRecordTouchListener;
    }


    public RecordHistoryListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_history_record, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParams);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordHistoryItem item = items.get(position);
        holder.tvTitle.setText(item.getContent());
        holder.tvTime.setText(TimeUtils.getTime(item.getCreate_time()));
        // The score is a string. Only "0" to "5" pick an image; null or any other value shows
        // none.
        holder.ivScore.setImageDrawable(null);
        if (item.getScore() != null) {
            switch (item.getScore()) {
                case "0":
                    holder.ivScore.setImageResource(R.mipmap.start0);
                    break;
                case "1":
                    holder.ivScore.setImageResource(R.mipmap.start1);
                    break;
                case "2":
                    holder.ivScore.setImageResource(R.mipmap.start2);
                    break;
                case "3":
                    holder.ivScore.setImageResource(R.mipmap.start3);
                    break;
                case "4":
                    holder.ivScore.setImageResource(R.mipmap.start4);
                    break;
                case "5":
                    holder.ivScore.setImageResource(R.mipmap.start5);
                    break;
            }
        }

        // Builds a new ServiceHistoryPicsAdapter on each bind from the item's pictures. A null or
        // empty list hides the grid, so a recycled row does not show another item's pictures.
        if (item.getPic() != null) {
                if (item.getPic().size() > 0) {
                    holder.gvPics.setVisibility(View.VISIBLE);
                    ServiceHistoryPicsAdapter adapter = new ServiceHistoryPicsAdapter(mContext, item.getPic());
                    holder.gvPics.setAdapter(adapter);
                } else {
                    holder.gvPics.setVisibility(View.GONE);
                }
        } else {
            holder.gvPics.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<RecordHistoryItem> getItems() {
        return items;

    }

    /**
     * Empties the list in place, so any caller holding the same list through getItems or setItems
     * sees it emptied too. With no list set, nothing is cleared and no refresh is sent.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<RecordHistoryItem> items) {
        // Only stores the reference and sends no change notification, so the caller must refresh
        // the view after replacing the list.
        this.items = items;
    }
    /**
     * Parses the string as seconds since the epoch and multiplies by 1000 for the milliseconds
     * Date expects. It then formats the date in the device's default time zone. For example, "0"
     * gives "1970-01-01 00:00:00" in a UTC zone. A null or empty string returns "". A non-numeric
     * string prints the exception and also returns "".
     */
    public String getTime(String currenttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try{
            if(!TextUtils.isEmpty(currenttime)){
                time = sdf.format(new Date(Long.parseLong(currenttime)*1000L));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return time;
    }

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        @Bind(R.id.iv_score)
        ImageView ivScore;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.gv_pics)
        MyGridView gvPics;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Only the container reacts to taps. onClick passes the holder position to the record
            // listener, which must be set first.
            llContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mOnRecordTouchListener.onTouch(getPosition());
        }
    }
}
