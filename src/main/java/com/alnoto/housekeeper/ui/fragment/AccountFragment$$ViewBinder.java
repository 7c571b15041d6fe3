/*
 * Wires seven AccountFragment view fields to their ids in the fragment's layout, routes clicks on
 * btn_exit to exit(), and nulls the fields on unbind. bind runs from the ButterKnife.bind call in
 * onCreateView and unbind from onDestroyView, so the fields hold views only between those two
 * calls.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_account, "field 'mRvAccount'");
    target.mRvAccount = finder.castView(view, R.id.rv_account, "field 'mRvAccount'");
    view = finder.findRequiredView(source, R.id.person_info_iv, "field 'mPersonInfoIv'");
    target.mPersonInfoIv = finder.castView(view, R.id.person_info_iv, "field 'mPersonInfoIv'");
    view = finder.findRequiredView(source, R.id.person_info_tv_name, "field 'mPersonInfoTvName'");
    target.mPersonInfoTvName = finder.castView(view, R.id.person_info_tv_name, "field 'mPersonInfoTvName'");
    view = finder.findRequiredView(source, R.id.person_info_tv_office, "field 'mPersonInfoTvOffice'");
    target.mPersonInfoTvOffice = finder.castView(view, R.id.person_info_tv_office, "field 'mPersonInfoTvOffice'");
    // This one lookup serves both the mBtnExit field and the exit click handler, which is why the
    // message names both.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'exit'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a fast double tap opens one exit dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.my_employer, "field 'mMyEmployer'");
    target.mMyEmployer = finder.castView(view, R.id.my_employer, "field 'mMyEmployer'");
    view = finder.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney'");
    target.tvMyMoney = finder.castView(view, R.id.tv_my_money, "field 'tvMyMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listener stays set on the button view.
    target.mRvAccount = null;
    target.mPersonInfoIv = null;
    target.mPersonInfoTvName = null;
    target.mPersonInfoTvOffice = null;
    target.mBtnExit = null;
    target.mMyEmployer = null;
    target.tvMyMoney = null;
  }
}
