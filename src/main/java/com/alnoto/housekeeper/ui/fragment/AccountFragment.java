/*
 * Shows the account tab: the current user's name and avatar, two values from the network in
 * mMyEmployer and tvMyMoney, a two-column grid of four tiles that each open an activity, and an
 * exit button. onCreateView binds the views and builds the grid once. Every onResume reloads the
 * avatar with Glide and calls getInfo, which keeps a non-cancelable loading dialog up until the
 * Info request succeeds or fails. exit() asks for confirmation, then blanks the login values in
 * the "HouseKeeper" preferences and has AppManager finish all activities.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.AccountView;
import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.func.OnAccountTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.InfomationActivity;
import com.alnoto.housekeeper.ui.activity.MyCardActivity;
import com.alnoto.housekeeper.ui.activity.UploadPhotoActivity;
import com.alnoto.housekeeper.ui.activity.WithdrawActivity;
import com.alnoto.housekeeper.ui.adapter.AccountGridAdapter;
import com.alnoto.housekeeper.ui.base.BaseFragment;
import com.alnoto.housekeeper.util.AppManager;
import com.alnoto.housekeeper.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class AccountFragment extends BaseFragment {
    private static final String TAG = "AccountFragment";
    /**
     * These views are set by ButterKnife.bind in onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so code may use them only between those calls.
     */
    @Bind(R.id.rv_account)
    RecyclerView        mRvAccount;
    @Bind(R.id.person_info_iv)
    ImageView           mPersonInfoIv;
    @Bind(R.id.person_info_tv_name)
    TextView            mPersonInfoTvName;
    @Bind(R.id.person_info_tv_office)
    TextView            mPersonInfoTvOffice;
    @Bind(R.id.btn_exit)
    Button              mBtnExit;
    @Bind(R.id.my_employer)
    TextView            mMyEmployer;
    @Bind(R.id.tv_my_money)
    TextView tvMyMoney;

    /**
     * The index of each entry is the position that onTouch receives, so the order of the adds
     * decides which activity each tile opens.
     */
    private List<AccountView> mAccountView;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding must come before setupRecyclerView, which reads mPersonInfoTvName and
        // mRvAccount.
        ButterKnife.bind(this,view);

        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView(){

        // Assumes a user is already stored. Both lines read fields from getCurrentUser().
        Log.i(TAG, "setupRecyclerView: " + CommAppContext.getCurrentUser().avatar);
        mPersonInfoTvName.setText(CommAppContext.getCurrentUser().user_name);

        mAccountView = new ArrayList<>();
        mAccountView.add(new AccountView("收入提现", R.mipmap.account_my));
        mAccountView.add(new AccountView("资料修改", R.mipmap.account_edit));
        mAccountView.add(new AccountView("我的名片", R.mipmap.account_idcard));
        mAccountView.add(new AccountView("上传相册", R.mipmap.account_active));

        // Set the adapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        mRvAccount.setLayoutManager(gridLayoutManager);

        AccountGridAdapter accountGridAdapter = new AccountGridAdapter(getActivity(),mAccountView);
        mRvAccount.setAdapter(accountGridAdapter);
        accountGridAdapter.setOnAccountTouchListener(new OnAccountTouchListener() {
            @Override
            public void onTouch(int position) {
                // Positions 0 to 3 follow the add order: WithdrawActivity, InfomationActivity,
                // MyCardActivity, UploadPhotoActivity; any other position does nothing.
                switch (position){
                    case 0:
                        Intent intent_to_cash = new Intent(getActivity(), WithdrawActivity.class);
                        startActivity(intent_to_cash);
                        break;
                    case 1:
                        Intent intent_to_info = new Intent(getActivity(), InfomationActivity.class);
                        startActivity(intent_to_info);
                        break;
                    case 2:
                        Intent intent_to_card = new Intent(getActivity(), MyCardActivity.class);
                        startActivity(intent_to_card);
                        break;
                    case 3:

                        Intent intent = new Intent(getActivity(), UploadPhotoActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // getInfo and the Glide load run on every resume, so coming back from an opened activity
        // shows fresh values. The iconn image is both the placeholder and the fallback when the
        // avatar fails to load, and CropCircleTransformation crops the centered image to a circle.
        getInfo();
        //设置头像
        Glide.with(this)
                .load(CommAppContext.getAvatar())
                .placeholder(R.mipmap.iconn)
                .error(R.mipmap.iconn)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .into(mPersonInfoIv);
    }

    /**
     * Requests Info for the current user's uid on an io thread and handles it on the main thread,
     * because both callbacks touch views and the dialog. The dialog closes on success and on error
     * alike.
     */
    private void getInfo() {
        startProgressDialog();
        Network.getPatientApi()
                .getInfo(CommAppContext.getCurrentUser().uid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<Info>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Info>() {
                    @Override
                    public void call(Info info) {
                        mMyEmployer.setText(info.getGcount());
                        // The money string is divided by 100 before display, and the double is
                        // concatenated without formatting, so "12345" shows as "123.45" and "100"
                        // as "1.0".
                        tvMyMoney.setText(""+Double.parseDouble(info.getMoney())/100);
                        CommAppContext.setInfo(info);
                        stopProgressDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the previously shown values stay as they were.
                        stopProgressDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Also reached through the btn_exit click listener that ButterKnife installs during bind.
     */
    @OnClick(R.id.btn_exit)
    public void exit() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.exit)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Logout overwrites username, password, userinfo and avatar with empty
                        // strings and time with 0, rather than removing the keys.
                        SharedPreferences mPreferences = getActivity().getSharedPreferences("HouseKeeper", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = mPreferences.edit();
                        mEditor.putString("username", "");
                        mEditor.putString("password", "");
                        mEditor.putLong("time", 0);
                        mEditor.putString("userinfo", "");
                        mEditor.putString("avatar", "");
                        // commit writes synchronously, so the cleared values are stored before
                        // finishAllActivity closes the screens.
                        mEditor.commit();
                        AppManager.getAppManager().finishAllActivity();
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Holds at most one dialog. stopProgressDialog resets it to null, so the next start creates a
     * new one for the current activity.
     */
    private LoadingDialog progress;
    /**
     * When false, startProgressDialog still creates the dialog but does not show it.
     */
    protected boolean isShowDialog = true;
    /**
     * start WaitDialog
     */
    private void startProgressDialog() {
        if(progress == null) {
            progress = LoadingDialog.createDialog(getActivity());
            progress.setMessage("");
        }
        if(isShowDialog){
            // Not cancelable, so the back key cannot dismiss it while the request runs; only
            // stopProgressDialog closes it.
            progress.setCancelable(false);
            progress.show();
        }

    }
    /**
     * stop WaitDialog
     */
    private void stopProgressDialog() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
