/*
 * Lists the current user's DoctorWay messages in a vertical RecyclerView and opens MsgItemActivity
 * for a tapped row. The list mDoctorWay is created once in onCreate and handed to
 * MessageListAdapter, and loadData refills that same list in place and then calls
 * notifyDataSetChanged. loadData runs from onActivityCreated, on every onResume and on each
 * requestDataRefresh, always with clean=true, so each response replaces the shown list. An
 * options-menu item retitled in onCreateOptionsMenu opens DocWayMsgActivity.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.DoctorWay;
import com.alnoto.housekeeper.func.OnMessageTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.DocWayMsgActivity;
import com.alnoto.housekeeper.ui.activity.MsgItemActivity;
import com.alnoto.housekeeper.ui.adapter.MessageListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述: 消息列表
 */
public class MessageFragment extends SwipeRefreshBaseFragment {

    private static final String TAG = "MessageFragment";
    @Bind(R.id.rv_patient)
    RecyclerView mRvPatient;
    /**
     * Created in setupRecyclerView. The success callback in loadData dereferences it, so
     * setupRecyclerView must run before the first response arrives.
     */
    private MessageListAdapter mMessageListAdapter;

    /**
     * Passed to the adapter in setupRecyclerView and indexed by the tap listener. loadData changes
     * it only in place, with clear and addAll.
     */
    ArrayList<DoctorWay> mDoctorWay;
    /**
     * Kept from onCreateOptionsMenu, where only its title is changed.
     */
    MenuItem mMenuItem_save;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Created before any view exists, so setupRecyclerView and the loadData callback always
        // find a non-null list.
        mDoctorWay=new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Fills mRvPatient through MessageFragment$$ViewBinder. Any use of the field must come
        // after this call.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Handler is created on the main thread here, so setRefresh(true) runs there 358 ms
        // later rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358L);
        // The order matters: the adapter must exist before the loadData callback calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        loadData(true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRvPatient.setLayoutManager(gridLayoutManager);

        mMessageListAdapter = new MessageListAdapter(getActivity(),mDoctorWay);
        mRvPatient.setAdapter(mMessageListAdapter);
        mMessageListAdapter.setOnMessageTouchListener(new OnMessageTouchListener() {
            @Override
            public void onTouch(int position) {
                Intent intent=new Intent(getActivity(), MsgItemActivity.class);
                // position indexes mDoctorWay, the list given to the adapter. Putting the
                // DoctorWay into the Intent under docWayItem requires it to be Serializable or
                // Parcelable.
                intent.putExtra("docWayItem",mDoctorWay.get(position));
                startActivity(intent);

            }
        });
    }
    private void loadData(final boolean clean) {

        // Requests data for the current user's uid and maps it through HttpListResultFunc to a
        // List<DoctorWay>. The request runs on the io scheduler and results are delivered on the
        // main thread. The subscription is kept in the base class's mSubscriptions.
        mSubscriptions.add(Network.getPatientApi()
                .getDoctorWay(CommAppContext.getCurrentUser().uid)
                .map(new HttpListResultFunc<List<DoctorWay>>())
                .finallyDo(new Action0() {
                    // finallyDo runs after success or error, so the refresh indicator is cleared
                    // in both cases.
                    @Override
                    public void call() {
                        setRefresh(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DoctorWay>>() {
                    @Override
                    public void call(List<DoctorWay> messages) {
                        // Example: if 4 items are shown and 3 are returned, clean=true leaves 3
                        // items, while clean=false would leave 7.
                        if (clean){
                            mDoctorWay.clear();
                        }
                        mDoctorWay.addAll(messages);
                        System.out.println("数据数据"+mDoctorWay.size());
                        // This runs on the main thread because of observeOn, which the adapter
                        // notification needs.
                        mMessageListAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(throwable);
                    }
                }));
    }

    /**
     * Ignores the throwable and only shows a short toast. The refresh indicator is already cleared
     * by finallyDo.
     */
    private void loadError(Throwable throwable) {
        Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void requestDataRefresh() {
        // Each refresh reloads with clean=true, so the fetched list replaces the old one instead
        // of being appended to it.
        super.requestDataRefresh();
        loadData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRvPatient through the binder's unbind. mDoctorWay and the adapter field stay set
        // until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes. Because clean is true, the list is replaced
        // rather than duplicated.
        loadData(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the activity's menu inflater for menu_infomation, then gives action_save a custom
        // title.
        getActivity().getMenuInflater().inflate(R.menu.menu_infomation,menu);
        mMenuItem_save=menu.findItem(R.id.action_save);
        mMenuItem_save.setTitle("咨询后台医生");
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Opens DocWayMsgActivity. For this item the method still returns the superclass
            // result.
            case R.id.action_save:
                Intent i=new Intent(getActivity(), DocWayMsgActivity.class);
                startActivity(i);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
