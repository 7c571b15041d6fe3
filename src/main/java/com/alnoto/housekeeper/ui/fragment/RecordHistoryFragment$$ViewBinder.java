/*
 * Binds the fragment's RecyclerView field to the rv_order view after the base class binds its own
 * views, and clears that field again on unbind.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class RecordHistoryFragment$$ViewBinder<T extends RecordHistoryFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when rv_order is absent, so mRvOrder is set
   * after every successful bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rv_order, "field 'mRvOrder'");
    target.mRvOrder = finder.castView(view, R.id.rv_order, "field 'mRvOrder'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRvOrder = null;
  }
}
