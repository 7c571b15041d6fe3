/*
 * Fills a SwipeRefreshBaseActivity's mSwipeRefreshLayout from the view with id
 * swipe_refresh_layout when bound, and sets the field back to null on unbind.
 */
package com.alnoto.housekeeper.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class SwipeRefreshBaseActivity$$ViewBinder<T extends SwipeRefreshBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
  }
}
