/*
 * Shows the current user's record history as a paged list that loads more pages as the user
 * scrolls. Each page is fetched on the IO scheduler and delivered on the main thread. The first
 * page replaces the list contents; later pages are appended. The shared state is page,
 * isLoadingMore and mOrders. The scroll listener reads page and isLoadingMore to request the next
 * page, and loadData resets them when a request finishes or fails. Tapping a row opens a detail
 * screen for that item.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.RecordHistoryItem;
import com.alnoto.housekeeper.func.OnRecordTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.RecordHistoryDetailActivity;
import com.alnoto.housekeeper.ui.adapter.RecordHistoryListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RecordHistoryFragment extends SwipeRefreshBaseFragment {
    private static final String TAG = "RecordFragment";

    @Bind(R.id.rv_order)
    RecyclerView mRvOrder;

    /**
     * Created in onCreate rather than with the view, so it keeps the loaded items when the view is
     * rebuilt.
     */
    private List<RecordHistoryItem> mOrders;

    private RecordHistoryListAdapter mOrderListAdapter;

    /**
     * The last page requested by scrolling. It starts at 1 and is reset to 1 on every full reload.
     */
    int page = 1;

    /**
     * Guards the scroll listener. It is set before a request starts and cleared when the request
     * succeeds or fails, so one scroll gesture can't fire the same next page twice.
     */
    boolean isLoadingMore = false;

    public RecordHistoryFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrders = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358);
        setupRecyclerView();
        // Page is set here because loadData only resets its own parameter, not this field.
        page = 1;
        loadData(true, 1);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRvOrder.setLayoutManager(gridLayoutManager);

        mOrderListAdapter = new RecordHistoryListAdapter(getActivity());
        mRvOrder.setAdapter(mOrderListAdapter);

        mOrderListAdapter.setOnRecordTouchListener(new OnRecordTouchListener() {
            @Override
            public void onTouch(int position) {
                // The position indexes the adapter's current items, which are the contents of
                // mOrders.
                RecordHistoryItem item = mOrderListAdapter.getItems().get(position);
                Intent i = new Intent(getActivity(),RecordHistoryDetailActivity.class);
                // The item is passed as an Intent extra under the key "RecordDetial", so the
                // reading side must use that exact spelling.
                i.putExtra("RecordDetial",item);
                startActivity(i);
            }
        });

        mRvOrder.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = gridLayoutManager.getItemCount();
                // Load the next page when scrolling down near the end of the list
                if ((lastVisibleItem == (totalItemCount -2)) && dy > 0) {
                    if (isLoadingMore){
                        Log.d("RecordFragment", "ignore manually update!");
                    }else {
                        page += 1;
                        loadData(false, page);
                    }
                }
            }
        });
    }

    /**
     * The parameter page shadows the field of the same name. A clean load forces the request to
     * page 1 but leaves the field unchanged.
     */
    private void loadData(final boolean clean, int page) {
        setRefresh(true);
        isLoadingMore = true;

        if (clean) {
            page = 1;
        }
        // Nothing is requested without a current user and a uid.
        if (CommAppContext.getCurrentUser() != null&&CommAppContext.getCurrentUser().uid != null){
            // The subscription is added to mSubscriptions from the base class, and the response is
            // mapped by HttpListResultFunc into the item list.
            mSubscriptions.add(Network.getPatientApi().getRecordHistorylist(CommAppContext.getCurrentUser().uid,page)
                    .map(new HttpListResultFunc<List<RecordHistoryItem>>())
                    .finallyDo(new Action0() {
                        @Override
                        public void call() {
                            // Runs whether the request succeeds or fails, so the refresh spinner
                            // is hidden either way.
                            setRefresh(false);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<RecordHistoryItem>>() {
                        @Override
                        public void call(List<RecordHistoryItem> orders) {
                            if (clean) {
                                mOrders.clear();
                            }
                            mOrders.addAll(orders);
                            // The adapter gets the whole accumulated list, not just the new page,
                            // and is then told the full data set changed.
                            mOrderListAdapter.setItems(mOrders);
                            mOrderListAdapter.notifyDataSetChanged();
                            isLoadingMore = false;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loadError(throwable);
                            isLoadingMore = false;
                            // A failed append rolls the page field back. For example, if page went
                            // from 3 to 4 and that request fails, page returns to 3 so the next
                            // scroll retries page 4.
                            if (!clean) {
                                RecordHistoryFragment.this.page -= 1;
                            }
                        }
                    }));
        }
    }

    private void loadError(Throwable throwable) {
        throwable.printStackTrace();
        // Any failure, including network errors, shows the same short toast text.
        Toast.makeText(getActivity(),"没有数据",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        loadData(true, 1);
        page = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRvOrder back to null, so nothing may touch the RecyclerView after this
        // point.
        ButterKnife.unbind(this);
    }
}
