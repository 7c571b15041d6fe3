/*
 * Registration screen: the user fills in the form and presses the register button, which sends the
 * username and password to the server and reports the outcome. The views are bound in onCreate.
 * The title is set in onResume. The request runs on an IO thread and its answer is handled on the
 * main thread. An error code of 1 counts as success and closes the screen; any other code, or a
 * request error, leaves the user on the form with a failure toast.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Errcode;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends ToolbarActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.register_et_username)
    EditText mRegisterEtUsername;
    @Bind(R.id.register_et_nickname)
    EditText mRegisterEtNickname;
    @Bind(R.id.register_et_pwd)
    EditText mRegisterEtPwd;
    @Bind(R.id.register_et_pwd_affirm)
    EditText mRegisterEtPwdAffirm;
    @Bind(R.id.register_et_ph)
    EditText mRegisterEtPh;
    @Bind(R.id.register_et_hospital)
    EditText mRegisterEtHospital;
    @Bind(R.id.register_et_dep)
    EditText mRegisterEtDep;
    @Bind(R.id.register_et_em)
    EditText mRegisterEtEm;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Toolbar's own title is cleared because the screen name is shown in mToolbarTitle
        // instead.
        mToolbar.setTitle("");
        mToolbarTitle.setText(getResources().getString(R.string.register));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen here, before any button press can reach register, which reads the
        // bound fields.
        ButterKnife.bind(this);
    }

    /**
     * Sends the request off the main thread and reports the result on it; a failed request is
     * reported as 注册失败.
     */
    @OnClick(R.id.btn_register)
    public void register() {
        // Only the username and password inputs are read when building the request.
        Network.getPatientApi()
                .register(mRegisterEtUsername.getText().toString(), mRegisterEtPwd.getText().toString())
                .map(new Func1<Errcode, Integer>() {
                    @Override
                    public Integer call(Errcode err) {
                        return err.errcode;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        Toast.makeText(
                                RegisterActivity.this,
                                integer == 1 ? "注册成功" : "注册失败",
                                Toast.LENGTH_SHORT
                        ).show();
                        // For example, errcode 1 shows 注册成功 and finish returns to the previous
                        // screen. Errcode 0 shows 注册失败 and keeps the form open so the user can try
                        // again.
                        if (integer == 1) {
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
