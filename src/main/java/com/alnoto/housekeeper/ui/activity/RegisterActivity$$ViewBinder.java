/*
 * Connects the registration screen's toolbar, app bar, nine input fields and title to fields on
 * the activity, and wires the register button to call target.register. bind stores the eleven
 * views. unbind nulls those same eleven fields but leaves the button's listener attached.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'mRegisterEtUsername'");
    target.mRegisterEtUsername = finder.castView(view, R.id.register_et_username, "field 'mRegisterEtUsername'");
    view = finder.findRequiredView(source, R.id.register_et_nickname, "field 'mRegisterEtNickname'");
    target.mRegisterEtNickname = finder.castView(view, R.id.register_et_nickname, "field 'mRegisterEtNickname'");
    view = finder.findRequiredView(source, R.id.register_et_pwd, "field 'mRegisterEtPwd'");
    target.mRegisterEtPwd = finder.castView(view, R.id.register_et_pwd, "field 'mRegisterEtPwd'");
    view = finder.findRequiredView(source, R.id.register_et_pwd_affirm, "field 'mRegisterEtPwdAffirm'");
    target.mRegisterEtPwdAffirm = finder.castView(view, R.id.register_et_pwd_affirm, "field 'mRegisterEtPwdAffirm'");
    view = finder.findRequiredView(source, R.id.register_et_ph, "field 'mRegisterEtPh'");
    target.mRegisterEtPh = finder.castView(view, R.id.register_et_ph, "field 'mRegisterEtPh'");
    view = finder.findRequiredView(source, R.id.register_et_hospital, "field 'mRegisterEtHospital'");
    target.mRegisterEtHospital = finder.castView(view, R.id.register_et_hospital, "field 'mRegisterEtHospital'");
    view = finder.findRequiredView(source, R.id.register_et_dep, "field 'mRegisterEtDep'");
    target.mRegisterEtDep = finder.castView(view, R.id.register_et_dep, "field 'mRegisterEtDep'");
    view = finder.findRequiredView(source, R.id.register_et_em, "field 'mRegisterEtEm'");
    target.mRegisterEtEm = finder.castView(view, R.id.register_et_em, "field 'mRegisterEtEm'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The button is not kept in a field. It is looked up only so the listener can be set, which is
    // why its label names a method instead of a field.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is declared final in bind so this anonymous listener can capture it.
          target.register(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mRegisterEtUsername = null;
    target.mRegisterEtNickname = null;
    target.mRegisterEtPwd = null;
    target.mRegisterEtPwdAffirm = null;
    target.mRegisterEtPh = null;
    target.mRegisterEtHospital = null;
    target.mRegisterEtDep = null;
    target.mRegisterEtEm = null;
    target.mToolbarTitle = null;
  }
}
