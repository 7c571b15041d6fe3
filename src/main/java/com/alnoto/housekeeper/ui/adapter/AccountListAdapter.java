/*
 * Lists account records in a RecyclerView, with each row showing the title, user name, score,
 * price, message and creation time of one AccountList entry. Rows are inflated at full width in
 * onCreateViewHolder and filled by position in onBindViewHolder. The list passed to the
 * constructor is kept and read on every bind and count.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.AccountList;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

public class AccountListAdapter extends AnimRecyclerViewAdapter<AccountListAdapter.ViewHoder> {
    /**
     * Kept as the caller's list rather than a copy, so later changes to it appear once the view is
     * refreshed.
     */
    private List<AccountList> accounts;
	private Context mContext;
	
    public AccountListAdapter(Context mContext, List<AccountList> accounts) {
    	this.mContext = mContext;
        this.accounts = accounts;
    }
    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myaccount, parent, false);
        // Replacing the inflated params makes each row fill the list's width and take only the
        // height its content needs, whatever the layout root declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHoder viewHoder = new ViewHoder(view);
        return viewHoder;
    }

    @Override
	public void onBindViewHolder(ViewHoder holder, final int position) {
    	// Example: a price string "1250" parses to 1250.0, is divided by 100 and shows as "12.5
    	// 元"; a price that is not a number makes parseDouble throw.
    	AccountList itemaccount = accounts.get(position);
        // TimeUtils.getTime turns the stored creation time into display text.
        holder.itemTvAccountCreattime.setText(TimeUtils.getTime(itemaccount.getCreate_time()));
        holder.itemTvAccountMsg.setText(itemaccount.getMsg());
        // Price is stored in hundredths and shown in yuan, as IncomeRecordListAdapter shows it,
        // followed by two spaces and the yuan unit.
        holder.tvItemMyaccountPrice.setText(Double.parseDouble(itemaccount.getPrice()) / 100 + "  元");
        holder.tvItemMyaccountUsername.setText(itemaccount.getUsername());
        holder.tvIncomeTitle.setText(itemaccount.getTitle());
        holder.tvItemMyaccountScore.setText(itemaccount.getScore());
	}
    @Override
    public int getItemCount() {
        return accounts.size();
    }
    /**
     * Holds the six text fields of one row; ButterKnife.bind in the constructor fills them from
     * the item view, so they can be used from onBindViewHolder on.
     */
    class ViewHoder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_income_title)
            TextView tvIncomeTitle;
            @Bind(R.id.tv_item_myaccount_username)
            TextView tvItemMyaccountUsername;
            @Bind(R.id.tv_item_myaccount_score)
            TextView tvItemMyaccountScore;
            @Bind(R.id.tv_item_myaccount_price)
            TextView tvItemMyaccountPrice;
            @Bind(R.id.item_tv_account_msg)
            TextView itemTvAccountMsg;
            @Bind(R.id.item_tv_account_creattime)
            TextView itemTvAccountCreattime;

            public ViewHoder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
}
