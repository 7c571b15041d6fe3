/*
 * Shows Order records as item_order_list rows in a RecyclerView: title, time, service price,
 * amount paid, a status line and a star image for the score. onBindViewHolder reads the list given
 * to the constructor, and getOrders returns that same list object, so changes made through it show
 * once the adapter is notified. Taps on a row's container go through the ViewHolder to the
 * listener set by setOnRecordTouchListener, which must be set before a tap.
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
import com.alnoto.housekeeper.data.entity.Order;
import com.alnoto.housekeeper.func.OnRecordTouchListener;
import com.alnoto.housekeeper.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Describe：订单列表适配器
 */

public class OrderListAdapter extends AnimRecyclerViewAdapter<OrderListAdapter.ViewHolder> {

    private Context mContext;
    private List<Order> mOrders;

    public List<Order> getOrders() {
        return mOrders;
    }

    OnRecordTouchListener mOnRecordTouchListener;

    public void setOnRecordTouchListener(OnRecordTouchListener onRecordTouchListener) {
        mOnRecordTouchListener = onRecordTouchListener;
    }

    public OrderListAdapter(Context context, List<Order> orders) {
        mContext = context;
        mOrders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent discards the size set on the layout's root, so explicit params make the
        // row span the full width.
        View v = View.inflate(mContext, R.layout.item_order_list, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = mOrders.get(position);

        holder.mTvTitle.setText(order.title);
        holder.mTvTime.setText(TimeUtils.getTime(order.create_time));
        // Prices are stored in hundredths and shown as a double: "2550" prints 25.5 and "2500"
        // prints 25.0, since the double is concatenated as it is.
        holder.tvOrderPrice.setText("服务价格："+Double.parseDouble(order.getPrice())/100+"元");
        // ycprice follows the same divide-by-100 rule and is labelled as the amount the employer
        // has already paid.
        holder.tvOrderYcprice.setText("雇主已付："+Double.parseDouble(order.getYcprice())/100+"元");
        // Only statuses "1" to "3" set text, and only "1" also sets the score text; both start
        // empty. A null status throws NullPointerException, as does a null score below.
        holder.tvOrderStatus.setText("");
        holder.tvOrderScore.setText("");
        switch (order.getStatus()) {

            case "1":
                holder.tvOrderStatus.setText("服务状态：服务正在进行中");
                holder.tvOrderScore.setText("暂无评价结果");
                break;
            case "2":
                holder.tvOrderStatus.setText("服务状态：服务已结束，待付款");
                break;
            case "3":
                holder.tvOrderStatus.setText("服务状态：服务已结束，已付款");
                break;

        }
        // Score "1" to "5" maps to 0 to 4, which picks start1 to start5; any other value keeps -1
        // and shows no image.
        int scoreInt = -1;
        String score = order.getScore();
        switch (score){
            case "1":
                scoreInt = 0;
                break;
            case "2":
                scoreInt = 1;
                break;
            case "3":
                scoreInt = 2;
                break;
            case "4":
                scoreInt = 3;
                break;
            case "5":
                scoreInt = 4;
                break;
        }
        // The image is cleared first, so a recycled row with an unrecognised score shows no star
        // left from an earlier order.
        holder.ivOrderScore.setImageDrawable(null);
        switch (scoreInt){

            case 0:
                holder.ivOrderScore.setImageResource(R.mipmap.start1);
                break;
            case 1:
                holder.ivOrderScore.setImageResource(R.mipmap.start2);
                break;
            case 2:
                holder.ivOrderScore.setImageResource(R.mipmap.start3);
                break;
            case 3:
                holder.ivOrderScore.setImageResource(R.mipmap.start4);
                break;
            case 4:
                holder.ivOrderScore.setImageResource(R.mipmap.start5);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * This is a non-static inner class, so onClick can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_title)
        TextView mTvTitle; //订单名称
        @Bind(R.id.tv_time)
        TextView mTvTime; // 订单时间
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_order_score)
        TextView tvOrderScore;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_order_ycprice)
        TextView tvOrderYcprice;
        @Bind(R.id.iv_order_score)
        ImageView ivOrderScore;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's position, which is an index into the same list that getOrders
            // returns.
            mOnRecordTouchListener.onTouch(getPosition());
        }
    }

    /**
     * Turns a timestamp string in seconds into "yyyy-MM-dd HH:mm:ss" in local time; for example,
     * "1" becomes one second past the epoch. Null or empty input returns "" without parsing, and a
     * non-numeric string is caught, printed, and also returns "".
     */
    public String getTime(String currenttime) {
        // A new formatter is made on each call, so no formatter state is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            if (!TextUtils.isEmpty(currenttime)) {
                time = sdf.format(new Date(Long.parseLong(currenttime) * 1000));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
