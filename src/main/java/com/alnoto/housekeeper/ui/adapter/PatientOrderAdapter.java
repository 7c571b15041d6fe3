/*
 * Shows a list of employer orders as RecyclerView rows, each with a title and a time text, and
 * reports taps through a listener. The list passed to the constructor is kept by reference, so the
 * caller and getEmployerOrders share it with the adapter. Each row holder binds its views in its
 * constructor and sends taps on the container to the listener, along with the row position. The
 * listener must therefore be set before any row can be tapped.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.EmployerOrder;
import com.alnoto.housekeeper.func.OnPatientOrderTouchListener;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

public class PatientOrderAdapter  extends RecyclerView.Adapter<PatientOrderAdapter.ViewHolder>{
    private Context mContext;
    private List<EmployerOrder> mEmployerOrders;
    /**
     * Set through setOnPatientOrderTouchListener and read by every holder's onClick, which passes
     * it the tapped position.
     */
    OnPatientOrderTouchListener mOnPatientOrderTouchListener;

    public List<EmployerOrder> getEmployerOrders() {
        return mEmployerOrders;
    }

    public void setOnPatientOrderTouchListener(OnPatientOrderTouchListener onPatientOrderTouchListener){
       mOnPatientOrderTouchListener = onPatientOrderTouchListener;
    }

    public PatientOrderAdapter(Context context,List<EmployerOrder> employerOrders){
        mContext =context;
        mEmployerOrders = employerOrders;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the view gets no RecyclerView params from inflation. The
        // params set next make each row span the width and wrap its height.
        View view = View.inflate(mContext, R.layout.item_patient_order, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployerOrder employerOrder= mEmployerOrders.get(position);
        holder.mTvTime.setText(TimeUtils.getTime(employerOrder.getCreate_time()));
        holder.mTvTitle.setText(employerOrder.getTitle());
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because the count is read straight from it.
        return mEmployerOrders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.ll_container)
        RelativeLayout mLlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the matching ViewBinder. This must run
            // before the next line uses the container.
            ButterKnife.bind(this,itemView);

            mLlContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getPosition is read at tap time, so the listener gets the holder's current row.
            mOnPatientOrderTouchListener.onTouch(getPosition());
        }
    }
}
