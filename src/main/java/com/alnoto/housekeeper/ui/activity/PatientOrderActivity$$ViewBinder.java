/*
 * Binds the order-list screen's toolbar title, toolbar and patient RecyclerView onto
 * PatientOrderActivity, after the parent binder has bound its own fields, and clears those three
 * fields again on unbind.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class PatientOrderActivity$$ViewBinder<T extends PatientOrderActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the fields that the base activity declares are set before
    // this class's own fields.
    super.bind(finder, target, source);
    View view;
    // Each lookup is required: if the layout lacks the id, the finder fails and the quoted text
    // names the missing field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_patient, "field 'mRvPatient'");
    target.mRvPatient = finder.castView(view, R.id.rv_patient, "field 'mRvPatient'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRvPatient = null;
  }
}
