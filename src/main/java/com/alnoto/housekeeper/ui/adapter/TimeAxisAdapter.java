/*
 * Renders time-axis entries as RecyclerView rows. Each row shows its time label followed by a
 * colon, its remark followed by its times value, and a nested vertical list of that entry's
 * records. A row's add-record button reports three things to the time-axis listener: the row
 * position, the user id given at construction, and the entry's order id. The entry list is held by
 * reference and must be non-null, since the count reads it directly.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.TimeAxis;
import com.alnoto.housekeeper.func.OnTimeAxisTouchListener;

import java.util.List;

public class TimeAxisAdapter extends AnimRecyclerViewAdapter<TimeAxisAdapter.ViewHoder> {
    private static final String TAG = "TimeAxisAdapter";
    private Context mContext;
    private List<TimeAxis> mTimeAxisList;
    /**
     * Stored only to be handed back through the listener on each add-record tap.
     */
    private String mUid;
    OnTimeAxisTouchListener mOnTimeAxisTouchListener;

    public void setOnTimeAxisTouchListener(OnTimeAxisTouchListener onTimeAxisTouchListener){
        this.mOnTimeAxisTouchListener = onTimeAxisTouchListener;
    }

    public TimeAxisAdapter(Context context, List<TimeAxis> timeAxisList,String uid) {
        mContext = context;
        mTimeAxisList = timeAxisList;
        mUid=uid;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, then given new params for full
        // width and wrapped height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeaxis, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        TimeAxis timeAxis = mTimeAxisList.get(position);
        holder.mTvTime.setText(timeAxis.getTime_axis()+":");
        // The remark and times are joined by five spaces. String concatenation shows a null remark
        // as "null".
        holder.mTvThing.setText(timeAxis.getRemark()+"     "+timeAxis.getTimes());

     // The nested list is set up only when records exist; otherwise it is emptied. A new
     // layout manager and adapter are created on every bind.
     if((timeAxis.getRecord()!=null)&&(timeAxis.getRecord().size()>0)){
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
         holder.item_recyclerview.setLayoutManager(linearLayoutManager);
         TimeAxisItemAdapter timeAxisItemAdapter = new TimeAxisItemAdapter(mContext,timeAxis.getRecord());
         holder.item_recyclerview.setAdapter(timeAxisItemAdapter);
     } else {
         holder.item_recyclerview.setAdapter(null);
     }

    }

    @Override
    public int getItemCount() {
        return mTimeAxisList.size();
    }

    class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_thing)
        TextView mTvThing;

        @Bind(R.id.btn_add_record)
        Button mBtnAddRecord;

        @Bind(R.id.item_recyclerview)
        RecyclerView item_recyclerview;

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the button reacts to taps; tapping elsewhere on the row does nothing here.
            mBtnAddRecord.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, and the order id comes from the entry now at that
            // position, so the listener gets the id that matches the tapped row.
            mOnTimeAxisTouchListener.onTouch(getPosition(),mUid,mTimeAxisList.get(getPosition()).getOrder_id());
        }
    }
}
