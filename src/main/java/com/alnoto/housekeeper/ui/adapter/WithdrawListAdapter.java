/*
 * Shows withdrawal records in a RecyclerView, one row per WithdrawItem with the amount, a status
 * message and the creation time. The list starts out null, so getItemCount reports zero until
 * setList supplies data. onBindViewHolder therefore only runs for positions inside a list that has
 * been set.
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
import com.alnoto.housekeeper.data.entity.WithdrawItem;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

public class WithdrawListAdapter extends AnimRecyclerViewAdapter<WithdrawListAdapter.ViewHolder> {

    private List<WithdrawItem> list;
    private Activity activity;

    public WithdrawListAdapter(Activity activity) {
        this.activity= activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawItem item = list.get(position);
        // The stored amount is a numeric string, and the displayed value is that string divided by
        // 100, so "12345" shows as 123.45. A non-numeric string makes parseDouble throw.
        holder.tvWithdrawMoney.setText(""+Double.parseDouble(item.getMoney()) /100.000);
        // Status "0" shows that the request was rejected, "1" that it is under review and "2" that
        // it was approved.
        switch (item.getStatus()) {
            case "0":
                holder.tvWithdrawStatus.setText("该提现申请已被拒绝");
                break;
            case "1":
                holder.tvWithdrawStatus.setText("该提现申请正在审核中");
                break;
            case "2":
                holder.tvWithdrawStatus.setText("该提现申请已通过");
                break;
        }
        holder.tvWithdrawTime.setText(TimeUtils.getTime(item.getCreate_time()));
    }

    /**
     * Swaps in the new list without notifying the RecyclerView, so callers must trigger a refresh
     * afterwards. When a list was already set, that previous list object is emptied before it is
     * replaced.
     */
    public void setList(List<WithdrawItem> list) {
        if (this.list != null) {
            this.list.clear();
            this.list = list;
        } else {
            this.list = list;
        }

    }

    @Override
    public int getItemCount() {
        // Returning zero while no list is set keeps the RecyclerView from binding rows before
        // setList has run.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_withdraw_status)
        TextView tvWithdrawStatus;
        @Bind(R.id.tv_withdraw_time)
        TextView tvWithdrawTime;
        @Bind(R.id.tv_withdraw_money)
        TextView tvWithdrawMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
