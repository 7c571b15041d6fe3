/*
 * Shows the service-record entries for one id taken from the starting intent, loads them from the
 * patient API, and lets a touched entry open AddRecordActivity when the order status allows it.
 * onCreate reads the extras, builds the adapter over the shared mTimeAxises list and registers a
 * receiver for the "android.basic.addrecord" action. onResume, pull-to-refresh and every broadcast
 * reload through loadData(true), which refills that same list and notifies the adapter. The order
 * id from the latest response is kept in mOrder_id and passed on when an entry is touched.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.HttpListResult;
import com.alnoto.housekeeper.data.entity.TimeAxis;
import com.alnoto.housekeeper.func.OnTimeAxisTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.TimeAxisAdapter2;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TimeAxisActivity extends SwipeRefreshBaseActivity {
    private static final String TAG = "TimeAxisActivity";
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.rv_patient)
    RecyclerView mRvPatient;
    /**
     * The adapter holds this very list instance, so loads mutate it in place rather than replacing
     * it.
     */
    private List<TimeAxis> mTimeAxises;
    private String mId;
    private String mUid;
    private String mOrder_id;
    private TimeAxisAdapter2 mTimeAxisAdapter2;
    private AddRecordBroadcastReceiver mReceiver;
    private String ord_status;

    public List<TimeAxis> getTimeAxises() {
        return mTimeAxises;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_timeaxis;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the refresh spinner shortly after creation; finallyDo in loadData or loadError
        // turns it off again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358);
        // Must exist before setupRecyclerView, which hands it to the adapter, and ButterKnife.bind
        // must run before that too because mRvPatient is used there.
        mTimeAxises = new ArrayList<>();
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        mUid = getIntent().getStringExtra("uid");
        ord_status = getIntent().getStringExtra("ord_status");
        setupRecyclerView();
        initBroadCastReceiver();
    }

    private void initBroadCastReceiver() { //动态注册广播，不必在清单文件里注册
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.basic.addrecord");
        mReceiver = new AddRecordBroadcastReceiver();
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after AddRecordActivity closes, so the
        // list is reloaded each time.
        mToolbar.setTitle("");
        mToolbarTitle.setText("服务记录");
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    private void loadData(final boolean clean) {
        // debounce holds each emitted response until 800 ms pass with no newer one. doOnNext reads
        // order_id from the raw wrapper before HttpListResultFunc maps it to the bare list. The
        // request runs on the io scheduler, and the callbacks run on the main thread, so the list
        // and the adapter are touched only there.
        Network.getPatientApi().getTimeAxis(mId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .doOnNext(new Action1<HttpListResult<List<TimeAxis>>>() {
                    @Override
                    public void call(HttpListResult<List<TimeAxis>> listHttpListResult) {
                        mOrder_id = listHttpListResult.order_id;
                    }
                })
                .map(new HttpListResultFunc<List<TimeAxis>>())
                .finallyDo(new Action0() {
                    @Override
                    public void call() {
                        setRefresh(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TimeAxis>>() {
                    @Override
                    public void call(List<TimeAxis> timeAxises) {
                        // Every caller in this class passes true, so each load replaces the whole
                        // list instead of appending to it.
                        if (clean) {
                            mTimeAxises.clear();
                        }
                        mTimeAxises.addAll(timeAxises);
                        mTimeAxisAdapter2.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(throwable);
                    }
                });
    }

    /**
     * Error consumer for loadData; it also clears the spinner so it never stays on after a failed
     * request.
     */
    private void loadError(Throwable throwable) { //拿数据失败的处理
        setRefresh(false);
        throwable.printStackTrace();
    }

    private void setupRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        mRvPatient.setLayoutManager(gridLayoutManager);
        mTimeAxisAdapter2 = new TimeAxisAdapter2(this, mTimeAxises, mUid);
        mRvPatient.setAdapter(mTimeAxisAdapter2);
        mTimeAxisAdapter2.setOnTimeAxisTouchListener(new OnTimeAxisTouchListener() {
            @Override
            public void onTouch(int position, String uid, String order_id) {

                final TimeAxis timeAxis;
                Intent intent;
                // Only "1" opens AddRecordActivity, with the touched entry's id and the order id
                // from the last load; "2" and "3" show a toast, and any other value does nothing.
                switch (ord_status) {
                    case "1":
                        // The position indexes the same list the adapter displays.
                        timeAxis = getTimeAxises().get(position);
                        intent = new Intent(TimeAxisActivity.this, AddRecordActivity.class);
                        intent.putExtra("uid", mUid);
                        intent.putExtra("ser_content_id", timeAxis.getId());
                        intent.putExtra("order_id", mOrder_id);
                        startActivity(intent);
                        break;
                    case "2":
                        Toast.makeText(TimeAxisActivity.this, "服务已结束，不能再记录新内容", Toast.LENGTH_SHORT).show();
                        break;
                    case "3":
                        Toast.makeText(TimeAxisActivity.this, "服务已付款，不能再记录新内容", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });

    }

    /**
     * Pull-to-refresh handler: after the base handling it reloads and replaces the list.
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        loadData(true);
    }

    /**
     * Each broadcast of the registered action shows the spinner after the same delay as onCreate
     * and reloads the list in full.
     */
    class AddRecordBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRefresh(true);
                }
            }, 358);
            loadData(true);
        }
    }
}
