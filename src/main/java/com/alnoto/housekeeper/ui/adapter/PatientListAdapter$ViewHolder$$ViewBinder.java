/*
 * Binds the nine views of a patient row into PatientListAdapter.ViewHolder by id. For each one,
 * findRequiredView finds the view in the source and castView assigns it, typed, to the field;
 * unbind sets the same nine fields back to null.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class PatientListAdapter$ViewHolder$$ViewBinder<T extends PatientListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_service_num, "field 'tvServiceNum'");
    target.tvServiceNum = finder.castView(view, R.id.tv_service_num, "field 'tvServiceNum'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tv_creatTime'");
    target.tv_creatTime = finder.castView(view, R.id.tv_creat_time, "field 'tv_creatTime'");
    // The field tv_title is filled from the view tv_patient_title, not from a view named tv_title.
    view = finder.findRequiredView(source, R.id.tv_patient_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_patient_title, "field 'tv_title'");
    // ll_container and tv_order_price share their ids with the order row, but each lookup searches
    // only the source view passed in, so the two rows do not mix.
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
  }

  /**
   * Nulls the references, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvServiceNum = null;
    target.llContainer = null;
    target.tv_creatTime = null;
    target.tv_title = null;
    target.tv_order_price = null;
    target.tv_status = null;
  }
}
