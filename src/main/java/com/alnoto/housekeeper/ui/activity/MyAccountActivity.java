/*
 * Shows the current user's account entries in a vertical RecyclerView, with pull-to-refresh from
 * SwipeRefreshBaseActivity. onCreate binds the views, sets the layout manager, starts loadData and
 * turns the refresh indicator on after a short delay; requestDataRefresh calls loadData again.
 * loadData asks the patient API for the current user's uid and maps the result to a list. On the
 * main thread it builds a fresh AccountListAdapter and clears the indicator; an error also clears
 * it.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.AccountList;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.AccountListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyAccountActivity extends SwipeRefreshBaseActivity{



    private AccountListAdapter mAccountListAdapter;
    @Bind(R.id.rv_myAccount)
    RecyclerView rvMyAccount;
    private List<AccountList> accounts;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setupRecyclerView();
        loadData();
        // The Handler is built here on the main thread, so the Runnable runs there, once, 358 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358);
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle("");
        toolbarTitle.setText("我的账户");
    }

    private void loadData() {
        // getCurrentUser() must return a user, otherwise reading uid throws. debounce delays the single
        // response by 800 ms.
        Network.getPatientApi().getMyAccount(CommAppContext.getCurrentUser().uid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AccountList>>() {
                               @Override
                               public void call(List<AccountList> accountLists) {
                                   // A null list leaves the current adapter and the refresh
                                   // indicator as they are. A non-null list, even an empty one,
                                   // replaces the adapter with a new one.
                                   if (accountLists != null) {
                                       mAccountListAdapter = new AccountListAdapter(MyAccountActivity.this,accountLists);
                                       rvMyAccount.setAdapter(mAccountListAdapter);
                                       setRefresh(false);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                setRefresh(false);
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * 初始化RecycleView
     */
    private void setupRecyclerView() {
        // LinearLayoutManager's default orientation is vertical, one item per row. It is set
        // before loadData so the adapter can be laid out when it arrives.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        rvMyAccount.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_account;
    }


    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    public void requestDataRefresh() {
        // Overrides SwipeRefreshBaseActivity's refresh hook: after the base step, loadData
        // replaces the whole adapter rather than updating the old one.
        super.requestDataRefresh();
        loadData() ;
    }
}
