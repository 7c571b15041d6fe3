/*
 * Connects a LoginActivity's views by resource id. bind looks up six required views, casts each
 * into its field on the target, and then wires the commit and register buttons to target.login()
 * and target.register(). unbind nulls those six fields.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;

public class LoginActivity$$ViewBinder<T extends com.alnoto.housekeeper.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field or method in its message, when the id is not in the
    // layout. So every id here must exist in activity_login.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.login_name_et, "field 'mLoginNameEt'");
    target.mLoginNameEt = finder.castView(view, R.id.login_name_et, "field 'mLoginNameEt'");
    view = finder.findRequiredView(source, R.id.login_pwd_et, "field 'mLoginPwdEt'");
    target.mLoginPwdEt = finder.castView(view, R.id.login_pwd_et, "field 'mLoginPwdEt'");
    view = finder.findRequiredView(source, R.id.login_rember_user_cb, "field 'mLoginRemberUserCb'");
    target.mLoginRemberUserCb = finder.castView(view, R.id.login_rember_user_cb, "field 'mLoginRemberUserCb'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.login_commit_btn, "method 'login'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A fast
    // double tap therefore calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.register();
      }
    });
  }

  /**
   * The click listeners set in bind are not removed here. Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mLoginNameEt = null;
    target.mLoginPwdEt = null;
    target.mLoginRemberUserCb = null;
    target.mToolbarTitle = null;
  }
}
