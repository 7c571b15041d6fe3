/*
 * Extends SwipeRefreshBaseActivity's binder, so one bind call fills both the base class's views
 * and MyAccountActivity's own four. Each view is found by id and cast to its field's type. bind
 * runs the parent first; unbind releases the parent's fields first and then sets these four to
 * null.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // A missing or wrongly typed view throws here, after the parent's fields are already set.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.rv_myAccount, "field 'rvMyAccount'");
    target.rvMyAccount = finder.castView(view, R.id.rv_myAccount, "field 'rvMyAccount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvMyAccount = null;
  }
}
