/*
 * Shows a list of TimeAxis entries in a RecyclerView, one row per entry with its time, remark and
 * count, plus a nested ListView of that entry's records. onBindViewHolder fills each row and
 * builds a fresh ServiceListItemAdapter for the nested list. It then sets that list's height to
 * the total of its items so every record appears at once. Each row's add button reports the row
 * position, the uid given to the constructor and the entry's order id to the listener from
 * setOnTimeAxisTouchListener, so that setter has to be called before a button is tapped.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Record;
import com.alnoto.housekeeper.data.entity.TimeAxis;
import com.alnoto.housekeeper.func.OnTimeAxisTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TimeAxisAdapter2 extends AnimRecyclerViewAdapter<TimeAxisAdapter2.ViewHoder> {
    private static final String TAG = "TimeAxisAdapter";
    private Context mContext;
    private List<TimeAxis> mTimeAxisList;
    private String mUid;
    OnTimeAxisTouchListener mOnTimeAxisTouchListener;
    private List<Record> mRecords;

    public void setOnTimeAxisTouchListener(OnTimeAxisTouchListener onTimeAxisTouchListener){
        mOnTimeAxisTouchListener = onTimeAxisTouchListener;
    }

    public TimeAxisAdapter2(Context context, List<TimeAxis> timeAxisList, String uid){
        mContext = context;
        mTimeAxisList = timeAxisList;
        mUid = uid;
    }


    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against parent with attachToRoot false gives the view parent-aware inflation
        // without adding it to parent. The explicit params then force full width and content
        // height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeaxis2, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position)
    {
        // The position indexes straight into the constructor's list, so that list must not shrink
        // without the adapter being notified.
        TimeAxis timeAxis = mTimeAxisList.get(position);
        holder.mTvTime.setText(timeAxis.getTime_axis()+":");
        holder.mTvThing.setText(timeAxis.getRemark() + "     " + timeAxis.getTimes());
        if (timeAxis.getRecord() != null) {
            Log.i(TAG, "timeAxis.getRecord().size() = " + timeAxis.getRecord().size());
            List<Record> record = timeAxis.getRecord();
            if (record != null) {
                // mRecords is rebuilt on every bind, so it only ever holds the records of the row
                // bound last. The nested adapter gets this fresh copy.
                mRecords = new ArrayList<>();
                mRecords.addAll(record);
                if (timeAxis.getRecord() != null && timeAxis.getRecord().size() > 0) {
                    holder.item_listview.setVisibility(View.VISIBLE);
                    ServiceListItemAdapter serviceListItemAdapter = new ServiceListItemAdapter(mContext, mRecords);
                    holder.item_listview.setAdapter(serviceListItemAdapter);
                    // Because the ListView sits inside a RecyclerView row, it is given a fixed
                    // height equal to all its items plus dividers instead of scrolling on its own.
                    // For three items of 40 px and a 2 px divider, the height becomes 120 + 2 × 2
                    // = 124 px.
                    int totalHeight = 0;
                    ListAdapter listAdapter = holder.item_listview.getAdapter();
                    if (listAdapter != null) {
                        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                            View listItem = listAdapter.getView(i, null, holder.item_listview);
                            listItem.measure(0, 0); // 计算子项View 的宽高
                            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
                        }
                        ViewGroup.LayoutParams params = holder.item_listview.getLayoutParams();
                        params.height = totalHeight + holder.item_listview.getDividerHeight() * (listAdapter.getCount() - 1);// listView.getDividerHeight()获取子项间分隔符占用的高度
                        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10); // 参数值将用于设置外边距
                        holder.item_listview.setLayoutParams(params);
                    }
                }else{
                    // An entry with an empty record list gets an empty adapter and a hidden list,
                    // so a recycled row stops showing the records of the entry it held before.
                    mRecords.clear();
                    ServiceListItemAdapter serviceListItemAdapter = new ServiceListItemAdapter(mContext, mRecords);
                    holder.item_listview.setAdapter(serviceListItemAdapter);
                    holder.item_listview.setVisibility(View.GONE);
                }
            }

        }else{
            Log.i(TAG, "timeAxis.getRecord().size() = null");
            // With no record list at all only the visibility is reset; whatever adapter the
            // recycled holder had stays attached but hidden.
            holder.item_listview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return mTimeAxisList.size();
    }

    class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tv_time2)
        TextView mTvTime;
        @Bind(R.id.tv_thing2)
        TextView mTvThing;
        @Bind(R.id.item_listview)
        ListView item_listview;
        @Bind(R.id.btn_add_record2)
        Button mBtnAddRecord;

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBtnAddRecord.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's current position in the adapter. It is used both as
            // the reported value and to look up the entry whose order id is sent.
            mOnTimeAxisTouchListener.onTouch(getPosition(), mUid, mTimeAxisList.get(getPosition()).getOrder_id());
        }
    }
}
