/*
 * Shows a grid of accounts in which each cell has an icon and a name taken from one AccountView in
 * the list given to the constructor. RecyclerView inflates cells through onCreateViewHolder and
 * fills them by position in onBindViewHolder. A tap on a cell's container reaches the listener set
 * with setOnAccountTouchListener as that cell's position, which indexes the same AccountView list.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.AccountView;
import com.alnoto.housekeeper.func.OnAccountTouchListener;

import java.util.List;

/**
 * gridview适配器
 */
public class AccountGridAdapter extends RecyclerView.Adapter<AccountGridAdapter.ViewHolder>{
    private static final String TAG = "AccountGridAdapter"; 
    private Context mContext;
    /**
     * The caller's list is kept as given, so the item count and every bind read whatever that list
     * holds at the time.
     */
    private List<AccountView> mAccountView;

    public AccountGridAdapter(Context context,List<AccountView> accountView) {
        mContext = context;
        mAccountView = accountView;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's root params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_grid, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountView accountView = mAccountView.get(position);
        holder.mTvImage.setText(accountView.getName());
        // getImage is used as a drawable resource id.
        holder.mIvImage.setImageResource(accountView.getImage());
    }
    
	// 触屏监听事件
	OnAccountTouchListener mOnAccountTouchListener;
	// 触屏函数
	public void setOnAccountTouchListener(
			OnAccountTouchListener onAccountTouchListener) {
		// Must be set before any cell is tapped, because onClick calls this listener directly.
		this.mOnAccountTouchListener = onAccountTouchListener;
	}
    
    @Override
    public int getItemCount() {
        return mAccountView.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_image)
        TextView mTvImage;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding comes first: mLlContainer stays null until ButterKnife fills it, so
            // registering the click listener earlier would fail.
            ButterKnife.bind(this, itemView);
            mLlContainer.setOnClickListener(this);
        }

		@Override
		public void onClick(View view) {
			// getPosition gives the holder's current place in the adapter, which the listener
			// receives as an index into the AccountView list.
			mOnAccountTouchListener.onTouch(this.getPosition());
		}
    }

}
