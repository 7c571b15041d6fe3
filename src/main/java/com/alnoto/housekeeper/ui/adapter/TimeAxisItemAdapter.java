/*
 * Lists Record entries in a RecyclerView, each row showing the creation time, the content text and
 * a GridView previewing up to three of the record's pictures. onBindViewHolder picks the picture
 * list, fills the texts and attaches a click listener that opens RecordDetailActivity with the
 * whole record as an extra. The adapter keeps the caller's list and Context, and uses the Context
 * both for inflating rows and for starting the activity.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Image;
import com.alnoto.housekeeper.data.entity.Record;
import com.alnoto.housekeeper.ui.activity.RecordDetailActivity;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeAxisItemAdapter extends RecyclerView.Adapter<TimeAxisItemAdapter.ViewHolder>
{

    private Context mContext;

    /**
     * Kept as given by the caller. The item count and every bind read this list directly, so
     * changes to it need a matching notify call on the adapter.
     */
    private List<Record> mRecord;

    public TimeAxisItemAdapter(Context context, List<Record> record)
    {
        mContext = context;
        mRecord = record;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with a null root leaves the view without layout params, so the next lines
        // supply full-width, content-height params for the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_order_list_line, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final Record record = mRecord.get(position);
        // With no pictures the grid is emptied, so a recycled holder drops its previous
        // adapter.
        if(record.getPics().size()>0) {
            // Only the first three pictures are previewed. With five pictures, the loop copies
            // indexes 0, 1 and 2 into a new list, while three or fewer are passed to the picture
            // adapter unchanged.
            if (record.getPics().size() > 3) {
                ArrayList<Image> images = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    images.add(record.getPics().get(i));
                }
                ServiceItemPicAdapter picAdapter = new ServiceItemPicAdapter(mContext, images);
                holder.rv_preview_pics.setAdapter(picAdapter);
            }else{
                ServiceItemPicAdapter picAdapter = new ServiceItemPicAdapter(mContext, record.getPics());
                holder.rv_preview_pics.setAdapter(picAdapter);
            }
        } else {
            holder.rv_preview_pics.setAdapter(null);
        }

            // TimeUtils.getTime turns the record's create_time into the displayed time text.
            holder.mTvTime.setText(TimeUtils.getTime(record.getCreate_time()));
            holder.mTvThing.setText(record.getContent());
            // A new listener is attached on every bind, replacing the one left by the holder's
            // previous position, so a click always carries this row's record.
            holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.ll_container:
                            // The record is put into the Intent as an extra under the key
                            // "record", so RecordDetailActivity receives the full object rather
                            // than an id.
                            Intent intent = new Intent(mContext, RecordDetailActivity.class);
                            intent.putExtra("record", record);
                            mContext.startActivity(intent);
                            break;
                        case R.id.rv_preview_pics:
                            Intent intent1 = new Intent(mContext, RecordDetailActivity.class);
                            intent1.putExtra("record", record);
                            mContext.startActivity(intent1);
                            break;
                    }
                }
            });

    }

    @Override
    public int getItemCount()
    {
        return mRecord.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_thing)
        TextView mTvThing;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.rv_preview_pics)
        GridView rv_preview_pics;
        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
