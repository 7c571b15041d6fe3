/*
 * Finds the PhotoView with id iv_bigImage in the source, stores it in ivBigImage, and sets that
 * field back to null on unbind.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class SingleImageActivity$$ViewBinder<T extends SingleImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bigImage, "field 'ivBigImage'");
    target.ivBigImage = finder.castView(view, R.id.iv_bigImage, "field 'ivBigImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivBigImage = null;
  }
}
