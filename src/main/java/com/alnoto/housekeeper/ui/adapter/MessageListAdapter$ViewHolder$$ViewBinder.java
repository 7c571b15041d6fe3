/*
 * Looks up each view of a message row by id, casts it to the field's declared type and stores it
 * in the matching field of MessageListAdapter.ViewHolder; unbind nulls the same five fields again.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description when the row has no view
    // with that id, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_item_doctorway_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_item_doctorway_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_item_doctorway_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_item_doctorway_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ll_item_message, "field 'll_item_message'");
    target.ll_item_message = finder.castView(view, R.id.ll_item_message, "field 'll_item_message'");
    view = finder.findRequiredView(source, R.id.tv_item_doctorway_reply, "field 'tv_item_doctorway_reply'");
    target.tv_item_doctorway_reply = finder.castView(view, R.id.tv_item_doctorway_reply, "field 'tv_item_doctorway_reply'");
    view = finder.findRequiredView(source, R.id.gv_doctorway, "field 'gv_doctorway'");
    target.gv_doctorway = finder.castView(view, R.id.gv_doctorway, "field 'gv_doctorway'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvTime = null;
    target.ll_item_message = null;
    target.tv_item_doctorway_reply = null;
    target.gv_doctorway = null;
  }
}
