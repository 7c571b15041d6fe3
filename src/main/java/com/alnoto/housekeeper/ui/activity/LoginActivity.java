/*
 * Login screen. On creation it prefills the name and password from the HouseKeeper preferences.
 * login sends them through Network's patient API off the main thread. If the returned User has a
 * non-empty uid, it is stored in CommAppContext, MainActivity is opened, and this screen closes.
 * Whether the credentials are written back or blanked depends on the remember checkbox.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.User;
import com.alnoto.housekeeper.network.HttpResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends ToolbarActivity {

    private static final String TAG = "LoginActivity";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.login_name_et)
    EditText mLoginNameEt;
    @Bind(R.id.login_pwd_et)
    EditText mLoginPwdEt;
    @Bind(R.id.login_rember_user_cb)
    CheckBox mLoginRemberUserCb;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing keys come back as empty strings. The remember box starts checked only when a
        // saved username exists.
        SharedPreferences mPreferences = getSharedPreferences("HouseKeeper", Context.MODE_PRIVATE);
        mLoginNameEt.setText(mPreferences.getString("username", ""));
        mLoginPwdEt.setText(mPreferences.getString("password", ""));
        mLoginRemberUserCb.setChecked(!TextUtils.isEmpty(mLoginNameEt.getText()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the toolbar's own title so that only mToolbarTitle shows the login text.
        mToolbar.setTitle("");
        mToolbarTitle.setText(getResources().getString(R.string.login));
    }

    @OnClick(R.id.login_commit_btn)
    public void login() {

        // An empty name or password stops here, before any request is made.
        if(TextUtils.isEmpty(mLoginNameEt.getText().toString())||TextUtils.isEmpty(mLoginPwdEt.getText().toString())){
            Toast.makeText(this, "用户名或密码未填写", Toast.LENGTH_SHORT).show();
            return;
        }

        // subscribeOn moves the request to an IO thread. observeOn brings the doOnNext and
        // subscribe callbacks back to the main thread, where they can read and update the views.
        Network.getPatientApi().login(mLoginNameEt.getText().toString(), mLoginPwdEt.getText().toString())
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpResultFunc<User>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        Log.i(TAG, "call: mLoginNameEt.getText().toString():" + mLoginNameEt.getText().toString());

                        // Uses the inherited mEditor. When checked, it saves the credentials and
                        // the current time in milliseconds. When unchecked, it overwrites them
                        // with empty strings and a time of 0, so the next launch shows empty
                        // fields and an unchecked box.
                        if (mLoginRemberUserCb.isChecked()) {
                            mEditor.putString("username", mLoginNameEt.getText().toString());
                            mEditor.putString("password", mLoginPwdEt.getText().toString());
                            long time = new Date().getTime();
                            mEditor.putLong("time", time);
                            mEditor.commit();
                        } else {
                            mEditor.putString("username", "");
                            mEditor.putString("password", "");
                            mEditor.putLong("time", 0);
                            mEditor.commit();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // A non-empty uid is the only success condition. An empty uid shows the
                        // failure toast and leaves the screen open.
                        if (!user.uid.equals("")) {
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            CommAppContext.setUser(user);
                            LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));

                            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                            // Finishing here means back from MainActivity does not return to the
                            // login screen.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @OnClick(R.id.login_register)
    public void register() {
        startActivity(new Intent(this, RegisterActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
}
