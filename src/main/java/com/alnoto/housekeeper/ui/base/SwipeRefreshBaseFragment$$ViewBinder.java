/*
 * Fills a SwipeRefreshBaseFragment's mSwipeRefreshLayout from the view with id
 * swipe_refresh_layout, where source is the view the fragment passes to ButterKnife.bind, and
 * nulls the field on unbind.
 */
package com.alnoto.housekeeper.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class SwipeRefreshBaseFragment$$ViewBinder<T extends SwipeRefreshBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
  }
}
