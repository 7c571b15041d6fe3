/*
 * Lists the current user's orders in a vertical RecyclerView and opens TimeAxisActivity for a
 * tapped order. mOrders is created in onCreate, handed to OrderListAdapter and exposed through
 * getOrders, and loadData refills it in place and notifies the adapter. Loading happens in
 * onActivityCreated and on each requestDataRefresh, both times with clean=true. A request is made
 * only when a current user with a non-null uid exists.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Order;
import com.alnoto.housekeeper.func.OnRecordTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.TimeAxisActivity;
import com.alnoto.housekeeper.ui.adapter.OrderListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RecordFragment extends SwipeRefreshBaseFragment {

    private static final String TAG = "RecordFragment";
    @Bind(R.id.rv_order)
    RecyclerView mRvOrder;
    private OrderListAdapter mOrderListAdapter;
    private List<Order> mOrders;
    /**
     * Returns the field itself, so callers see later loads, and any change a caller makes also
     * changes the list the adapter was given.
     */
    public List<Order> getOrders() {
        return mOrders;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrders = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);

        // Fills mRvOrder through RecordFragment$$ViewBinder. setupRecyclerView relies on this
        // having happened.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the refresh indicator 358 ms later through a main-thread Handler instead of right
        // away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358L);
        // setupRecyclerView must come first, because the loadData callback calls
        // notifyDataSetChanged on the adapter.
        setupRecyclerView();
        loadData(true);

    }

    private void setupRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRvOrder.setLayoutManager(gridLayoutManager);

        mOrderListAdapter = new OrderListAdapter(getActivity(),mOrders);
        mRvOrder.setAdapter(mOrderListAdapter);

        mOrderListAdapter.setOnRecordTouchListener(new OnRecordTouchListener() {
            @Override
            public void onTouch(int position) {
                // Reads the tapped order from the adapter's getOrders list at that position.
                Order order=mOrderListAdapter.getOrders().get(position);
                loadTimeAxis(order.id,order.uid,order.getStatus());
            }
        });
    }

    /**
     * Sends the same extras as PatientFragment: the order id, the uid and the status, under the
     * keys id, uid and ord_status.
     */
    private void loadTimeAxis(String order_id, String uid, String fstatus) {
        Intent intent=new Intent(getActivity(), TimeAxisActivity.class);
        intent.putExtra("id", order_id);
        intent.putExtra("uid", uid);
        intent.putExtra("ord_status", fstatus);
        startActivity(intent);
    }

    private void loadData(final boolean clean) {
        // Checks both the user and its uid. If either is null, the method returns without a
        // request, so neither mOrders nor the refresh indicator is touched here.
        if (CommAppContext.getCurrentUser()!=null&&CommAppContext.getCurrentUser().uid!=null){
            mSubscriptions.add(Network.getPatientApi()
                    .getOrderlist(CommAppContext.getCurrentUser().uid)
                    .map(new HttpListResultFunc<List<Order>>())
                    .finallyDo(new Action0() {
                        // finallyDo runs after success or error and clears the indicator in both
                        // cases.
                        @Override
                        public void call() {
                            setRefresh(false);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Order>>() {
                        @Override
                        public void call(List<Order> orders) {
                            // Example: with 3 orders shown and 4 returned, clean=true leaves 4,
                            // while clean=false would give 7.
                            if (clean){
                                mOrders.clear();
                            }
                            mOrders.addAll(orders);
                            mOrderListAdapter.notifyDataSetChanged();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loadError(throwable);
                        }
                    }));
        }

    }

    private void loadError(Throwable throwable) {
        // Prints the stack trace and shows a short toast. mOrders keeps its previous contents.
        throwable.printStackTrace();
        Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // Reloads with clean=true, so the fetched orders replace the current ones.
        loadData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRvOrder through RecordFragment$$ViewBinder.unbind. mOrders and the adapter field
        // remain set.
        ButterKnife.unbind(this);
    }

}
