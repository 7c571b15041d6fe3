/*
 * Lists either the current user's income records or withdrawal records in a vertical RecyclerView
 * with pull-to-refresh, chosen by the "recordType" intent extra. Each onResume sets the title,
 * puts a new adapter for that type on the list and fetches the records; requestDataRefresh fetches
 * the same type again into that adapter. Both fetches hand the list to the adapter on the main
 * thread and end the refresh indicator whether the call succeeds or fails.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.IncomeRecordItem;
import com.alnoto.housekeeper.data.entity.WithdrawItem;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.IncomeRecordListAdapter;
import com.alnoto.housekeeper.ui.adapter.WithdrawListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity;
import com.alnoto.housekeeper.widget.MultiSwipeRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收入记录/提现记录列表
 */

public class WithdrawRecordListActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rv_withdraw_record)
    RecyclerView rvWithdrawRecord;
    @Bind(R.id.swipe_refresh_layout)
    MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only the adapter that matches recordType is created; the other stays null.
     */
    IncomeRecordListAdapter incomeRecordListAdapter;
    WithdrawListAdapter withdrawListAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_record_list;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A vertical linear layout, one record per row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        rvWithdrawRecord.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
        String recordType = getIntent().getStringExtra("recordType");
        // "0" selects income and "1" withdrawals. Any other value leaves the title and adapter
        // unset and starts no request.
        switch (recordType){
            case "0"://收入记录
                toolbarTitle.setText("收入记录");
                // Because a new adapter is made on each resume, returning to the screen discards
                // the shown list and loads it again from the server.
                incomeRecordListAdapter = new IncomeRecordListAdapter(this);
                rvWithdrawRecord.setAdapter(incomeRecordListAdapter);
                getIncome();
                break;
            case "1"://提现记录
                toolbarTitle.setText("提现记录");
                withdrawListAdapter = new WithdrawListAdapter(this);
                rvWithdrawRecord.setAdapter(withdrawListAdapter);
                getWithdraw();
                break;
        }
    }

    //获取收入记录
    private void getIncome(){
        // Requests the current user's income records, passes the response through
        // HttpListResultFunc, runs the call on the io scheduler and delivers the result on the
        // main thread.
        Network.getPatientApi().getIncomeList(CommAppContext.getCurrentUser().uid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<IncomeRecordItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<IncomeRecordItem>>() {
                    @Override
                    public void call(List<IncomeRecordItem> incomeRecordItems) {
                        // incomeRecordListAdapter must already exist; onResume creates it for type
                        // "0" before calling here.
                        incomeRecordListAdapter.setList(incomeRecordItems);
                        incomeRecordListAdapter.notifyDataSetChanged();
                        setRefresh(false);//结束刷新
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged. The list keeps what it showed before, and the
                        // indicator still stops.
                        throwable.printStackTrace();
                        setRefresh(false);
                    }
                });
    }
    //获取提现记录
    private void getWithdraw(){
        // Same pipeline as getIncome, including the 800 ms debounce, but for withdrawal records.
        Network.getPatientApi().getWithdrawList(CommAppContext.getCurrentUser().uid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<WithdrawItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WithdrawItem>>() {
                    @Override
                    public void call(List<WithdrawItem> withdrawItems) {
                        withdrawListAdapter.setList(withdrawItems);
                        withdrawListAdapter.notifyDataSetChanged();
                        setRefresh(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        setRefresh(false);
                    }
                });
    }

    //请求数据
    @Override
    public void requestDataRefresh() {
        // Re-reads recordType rather than storing it, and reuses the adapter onResume made, so it
        // relies on onResume having already run for the same type.
        super.requestDataRefresh();
        String recordType = getIntent().getStringExtra("recordType");
        switch (recordType){
            case "0"://收入记录
                getIncome();
                break;
            case "1"://提现记录
                getWithdraw();
                break;
        }
    }
}
