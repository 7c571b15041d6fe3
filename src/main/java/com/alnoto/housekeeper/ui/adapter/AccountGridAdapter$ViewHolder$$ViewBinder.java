/*
 * Fills the three view fields of an AccountGridAdapter row holder from its item view and clears
 * them again; bind must run before the adapter reads those fields.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class AccountGridAdapter$ViewHolder$$ViewBinder<T extends AccountGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout without the id makes the finder fail, with the quoted
    // field name in the error, and castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'mTvImage'");
    target.mTvImage = finder.castView(view, R.id.tv_image, "field 'mTvImage'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  /**
   * Nulling the three fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvImage = null;
    target.mLlContainer = null;
  }
}
