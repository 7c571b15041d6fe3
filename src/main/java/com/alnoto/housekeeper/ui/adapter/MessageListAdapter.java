/*
 * Shows a list of DoctorWay records in a RecyclerView, one inflated item_message row each, filling
 * in the content, a formatted time, the reply text and an optional picture grid. The list passed
 * to the constructor is kept and read directly by getItemCount and onBindViewHolder. Each
 * ViewHolder reports taps on its row area to the listener set through setOnMessageTouchListener,
 * which must be set before any row is tapped.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.DoctorWay;
import com.alnoto.housekeeper.func.OnMessageTouchListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends AnimRecyclerViewAdapter<MessageListAdapter.ViewHolder> {

    OnMessageTouchListener mOnMessageTouchListener;

    public void setOnMessageTouchListener(OnMessageTouchListener onMessageTouchListener) {
        mOnMessageTouchListener = onMessageTouchListener;
    }

    private Context mContext;
    private List<DoctorWay> mDoctorWay;

    public MessageListAdapter(Context context,List<DoctorWay> doctorWays) {
        mContext = context;
        mDoctorWay = doctorWays;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the size set on the layout's root, so explicit
        // RecyclerView params make the row fill the width and wrap its height.
        View view = View.inflate(mContext, R.layout.item_message, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorWay doctorWay = mDoctorWay.get(position);
        holder.mTvContent.setText(doctorWay.getContent());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time is in seconds, and Date expects milliseconds, so it is multiplied by 1000:
        // "1500000000" becomes 1500000000000 ms, formatted in the device's default time zone.
        String time = sdf.format(new Date(Long.parseLong( doctorWay.getCreate_time())*1000));
        holder.mTvTime.setText(time);
        if (doctorWay.getNews() != null){
            String replystr = doctorWay.getNews().getContent();
            holder.tv_item_doctorway_reply.setText(replystr);
        } else {
            // Rows are recycled, so the reply is cleared here; otherwise the reply from an earlier
            // item would stay visible.
            holder.tv_item_doctorway_reply.setText("");
        }
        if (doctorWay.getPics() != null && doctorWay.getPics().size() > 0){
            holder.gv_doctorway.setVisibility(View.VISIBLE);
            // A new picture adapter is built on every bind. With null or empty pics the grid is
            // hidden, so a recycled row shows no old pictures.
            ServiceItemPicAdapter adapter = new ServiceItemPicAdapter(mContext,doctorWay.getPics());
            holder.gv_doctorway.setAdapter(adapter);
        }else {
            holder.gv_doctorway.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDoctorWay.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_item_doctorway_content)
        TextView mTvContent; // 内容
        @Bind(R.id.tv_item_doctorway_time)
        TextView mTvTime; // 日期
        @Bind(R.id.ll_item_message)
        LinearLayout ll_item_message; // 集体区域
        @Bind(R.id.tv_item_doctorway_reply)
        TextView tv_item_doctorway_reply;
        @Bind(R.id.gv_doctorway)
        GridView gv_doctorway;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_item_message.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mOnMessageTouchListener.onTouch(getPosition());
        }
    }
}
