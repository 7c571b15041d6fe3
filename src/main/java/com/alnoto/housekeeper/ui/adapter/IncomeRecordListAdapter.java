/*
 * Shows income records in a RecyclerView, one row per IncomeRecordItem, with the user name, title,
 * score, time and an amount converted from hundredths. Data arrives through setList rather than
 * the constructor, so the list stays null until then and getItemCount reports zero.
 * onCreateViewHolder inflates rows at full width and onBindViewHolder fills them by position.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.IncomeRecordItem;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

public class IncomeRecordListAdapter extends AnimRecyclerViewAdapter<IncomeRecordListAdapter.ViewHolder> {
    Activity activity;

    public IncomeRecordListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null until setList is called; onBindViewHolder runs only for positions below getItemCount,
     * so it never reads a null list.
     */
    private List<IncomeRecordItem> list;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income, parent, false);
        // Full width and content height, whatever params the layout's root declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncomeRecordItem item = list.get(position);
        // Example: a price of "3050" becomes 30.5. The empty-string prefix turns the double into
        // text, and a price that is not a number makes parseDouble throw.
        holder.tvIncomeMoney.setText("" + Double.parseDouble(item.getPrice()) / 100);//价格除以100后显示
        holder.tvIncomeScore.setText(item.getScore());
        holder.tvIncomeTime.setText(TimeUtils.getTime(item.getCreate_time()));
        holder.tvIncomeTitle.setText(item.getTitle());
        holder.tvIncomeUsername.setText(item.getUsername());
    }

    /**
     * A previous list is emptied before it is replaced, so any other holder of it sees it empty;
     * nothing is refreshed here, so the caller has to notify the adapter.
     */
    public void setList(List<IncomeRecordItem> list) {
        if (this.list != null) {
            this.list.clear();
            this.list = list;
        } else {
            this.list = list;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of being read.
        return list != null ? list.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        //收入明细布局
        @Bind(R.id.tv_income_username)
        TextView tvIncomeUsername;
        @Bind(R.id.tv_income_title)
        TextView tvIncomeTitle;
        @Bind(R.id.tv_income_score)
        TextView tvIncomeScore;
        @Bind(R.id.tv_income_time)
        TextView tvIncomeTime;
        @Bind(R.id.tv_income_money)
        TextView tvIncomeMoney;

        /**
         * ButterKnife.bind fills the five fields from the item view before any bind call reads
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
