/*
 * Displays Patient records in a RecyclerView as item_patient_list rows with name, age, service
 * count, service title, creation time, price, status and an avatar loaded by Glide. The
 * constructor's list is read directly by onBindViewHolder and getItemCount, and getPatients
 * returns it unchanged. Each ViewHolder forwards taps on its container to the listener set through
 * setOnPatientListTouchListener, which has to be set before a tap.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Patient;
import com.alnoto.housekeeper.func.OnPatientListTouchListener;
import com.alnoto.housekeeper.util.TimeUtils;

import java.util.List;

public class PatientListAdapter extends AnimRecyclerViewAdapter<PatientListAdapter.ViewHolder> {

    private Context mContext;
    private List<Patient> mPatients;
    private static final String TAG = "PatientListAdapter";

    public List<Patient> getPatients() {
        return mPatients;
    }

    OnPatientListTouchListener mOnPatientListTouchListener;

    public void setOnPatientListTouchListener(OnPatientListTouchListener onPatientListTouchListener) {
        mOnPatientListTouchListener = onPatientListTouchListener;
    }

    public PatientListAdapter(Context context, List<Patient> patients) {
        mContext = context;
        mPatients = patients;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root size from the layout is lost with a null parent, so the row is given full width
        // and wrapped height here.
        View v = View.inflate(mContext, R.layout.item_patient_list, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Patient patient = mPatients.get(position);
        holder.tvName.setText(patient.getUsername());
        holder.tvAge.setText(patient.getAge() + "岁");
        // Fcount is appended after the label, so "3" gives "服务次数:3".
        holder.tvServiceNum.setText("服务次数:".concat(patient.getFcount()));
        holder.tv_title.setText("服务："+patient.getTitle());
        holder.tv_creatTime.setText(TimeUtils.getTime(patient.getFcreate_time()));
        if(patient.getOrder_price() != null){
            // Price is stored in hundredths and shown as a double, so "1990" gives "价格:19.9元". A
            // null price leaves the text empty, so a recycled row does not keep an old price.
            holder.tv_order_price.setText("价格:"+Double.parseDouble(patient.getOrder_price())/100+"元");
        } else {
            holder.tv_order_price.setText("");
        }
        // Status is checked for null first because a switch on a null String throws; values other
        // than "1" to "3" leave the text empty.
        holder.tv_status.setText("");
        if (patient.getStatus() != null){
            switch (patient.getStatus()){
                case "1":
                    holder.tv_status.setText("服务状态：服务正在进行中");
                    break;
                case "2":

                    holder.tv_status.setText("服务状态：服务已结束，待付款");
                    break;
                case "3":

                    holder.tv_status.setText("服务状态：服务已结束，已付款");

                    break;
            }
        }
        // Shows iconn while loading and when the load fails, crops the image to fill the view, and
        // replaces any earlier request on this recycled ImageView.
        Glide.with(mContext).load(patient.getAvatar()).placeholder(R.mipmap.iconn).error(R.mipmap.iconn).centerCrop().into(holder.ivImage);
    }


    @Override
    public int getItemCount() {
        return mPatients.size();
    }

    /**
     * This is an inner (non-static) class, so the click handler can read the adapter's listener
     * field.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.tv_service_num)
        TextView tvServiceNum;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;
        @Bind(R.id.tv_creat_time)
        TextView tv_creatTime;
        @Bind(R.id.tv_patient_title)
        TextView tv_title;
        @Bind(R.id.tv_order_price)
        TextView tv_order_price;
        @Bind(R.id.tv_status)
        TextView tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getPosition supplies the row index into the list that getPatients returns.
            mOnPatientListTouchListener.onTouch(getPosition());
        }
    }
}
