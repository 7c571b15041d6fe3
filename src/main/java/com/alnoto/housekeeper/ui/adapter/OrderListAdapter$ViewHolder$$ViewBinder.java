/*
 * Fills the eight view fields of OrderListAdapter.ViewHolder from the inflated order row. Each id
 * is looked up in the source, cast to the field's declared type and assigned, and unbind nulls
 * those eight fields again.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the source lacks an id, findRequiredView raises an error that quotes the field
    // description passed as its last argument.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_score, "field 'tvOrderScore'");
    target.tvOrderScore = finder.castView(view, R.id.tv_order_score, "field 'tvOrderScore'");
    view = finder.findRequiredView(source, R.id.tv_order_ycprice, "field 'tvOrderYcprice'");
    target.tvOrderYcprice = finder.castView(view, R.id.tv_order_ycprice, "field 'tvOrderYcprice'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    // iv_order_score is cast to the field's ImageView type, so a view of another type under that
    // id would fail the cast.
    view = finder.findRequiredView(source, R.id.iv_order_score, "field 'ivOrderScore'");
    target.ivOrderScore = finder.castView(view, R.id.iv_order_score, "field 'ivOrderScore'");
  }

  /**
   * Undoes bind one field at a time; after this, any use of these fields in the holder throws
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mLlContainer = null;
    target.tvOrderPrice = null;
    target.tvOrderScore = null;
    target.tvOrderYcprice = null;
    target.tvOrderStatus = null;
    target.ivOrderScore = null;
  }
}
