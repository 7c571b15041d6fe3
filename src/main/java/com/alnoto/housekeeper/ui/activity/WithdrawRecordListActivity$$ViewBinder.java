/*
 * Binds WithdrawRecordListActivity's toolbar, app bar, record list and swipe-refresh layout into
 * its fields, on top of the fields that the SwipeRefreshBaseActivity binder handles.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class WithdrawRecordListActivity$$ViewBinder<T extends WithdrawRecordListActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base-class fields are set before this class's own.
    // unbind clears them in the same order.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.rv_withdraw_record, "field 'rvWithdrawRecord'");
    target.rvWithdrawRecord = finder.castView(view, R.id.rv_withdraw_record, "field 'rvWithdrawRecord'");
    // The swipe-refresh layout is required here as well; a missing id fails bind with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // After the base fields are cleared, each of the five fields bound here is set to null.
    super.unbind(target);
    target.toolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvWithdrawRecord = null;
    target.swipeRefreshLayout = null;
  }
}
