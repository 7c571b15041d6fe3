/*
 * Shows an employer's order list and opens a timeline screen for a tapped order. onCreate binds
 * the views, reads the "id" extra and attaches an adapter built on mEmployerOrders. onResume and
 * pull-to-refresh both call loadData, which fetches the orders for that id and the current user on
 * an IO thread. It then refills the shared list on the main thread. The adapter must exist before
 * loadData's success callback runs, and the onCreate-before-onResume order ensures this.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.EmployerOrder;
import com.alnoto.housekeeper.func.OnPatientOrderTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.PatientOrderAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 雇主订单总列表
 */
public class PatientOrderActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.rv_patient) RecyclerView mRvPatient;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;
    //获取的订单数据
    private List<EmployerOrder> mEmployerOrders = new ArrayList<>();
    /**
     * Built on mEmployerOrders. The success callback changes that list and then notifies this
     * adapter to redraw.
     */
    private PatientOrderAdapter mPatientOrderAdapter;
    /**
     * Read from the launching Intent's "id" extra and sent as the first argument of the order-list
     * request; it is null if the extra is missing.
     */
    private String mId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_patient_order;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        setupRecyclerView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
        mToolbarTitle.setText("雇主订单列表");
        // Reloads with clean=true on every resume, so returning from the timeline screen replaces
        // the list instead of appending a second copy of the orders.
        loadData(true);
    }

    /**
     * 利用RxJava获取订单列表数据
     */
    private void loadData(final boolean clean){
        Network.getPatientApi().getGuOrderList(mId, CommAppContext.getCurrentUser().uid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<EmployerOrder>>())
                .finallyDo(new Action0() {
                    @Override
                    public void call() {
                        // finallyDo turns the refresh indicator off whether the request succeeds
                        // or fails.
                        setRefresh(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<EmployerOrder>>() {
                    @Override
                    public void call(List<EmployerOrder> employerOrders) {
                        // With clean=false the new orders would be appended. Every caller here
                        // passes true, so each load replaces the whole list.
                        if (clean) mEmployerOrders.clear();
                        mEmployerOrders.addAll(employerOrders);
                        mPatientOrderAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures only print the stack trace; the list shown before the failure
                        // stays as it is.
                        loadError(throwable);
                    }
                });
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // Pull-to-refresh reuses the same full reload that onResume performs.
        loadData(true);
    }

    private void loadError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * 给recyclerView控件加载adapter
     */
    private void setupRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        mRvPatient.setLayoutManager(gridLayoutManager);
        mPatientOrderAdapter = new PatientOrderAdapter(this, mEmployerOrders);
        mRvPatient.setAdapter(mPatientOrderAdapter);
        //list子项目的点击事件
        mPatientOrderAdapter.setOnPatientOrderTouchListener(new OnPatientOrderTouchListener() {
            @Override
            public void onTouch(int position) {
                // The position from the listener is looked up in the adapter's own order list to
                // find the tapped order.
                EmployerOrder employerOrder = mPatientOrderAdapter.getEmployerOrders().get(position);
                //跳到该订单的时间轴
                Intent intent = new Intent(PatientOrderActivity.this, TimeAxisActivity.class);
                // The time axis screen receives the order's id, uid and status as the "id", "uid"
                // and "ord_status" extras.
                intent.putExtra("id",employerOrder.id);
                intent.putExtra("uid", employerOrder.uid);
                intent.putExtra("ord_status", employerOrder.status);
                startActivity(intent);
            }
        });
    }
}
