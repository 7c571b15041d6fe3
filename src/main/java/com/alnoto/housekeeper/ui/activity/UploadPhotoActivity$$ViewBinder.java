/*
 * Binds UploadPhotoActivity's toolbar, two grids and three buttons from the inflated layout into
 * its fields, and sends clicks on the three buttons to choosePhoto, uploadPhoto and editPhoto.
 * bind must run before any of those fields is used, and unbind sets each of them back to null.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;

public class UploadPhotoActivity$$ViewBinder<T extends UploadPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field, and for buttons the method as
    // well, in the error ButterKnife raises if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.gv_album_pics, "field 'gv_album_pics'");
    target.gv_album_pics = finder.castView(view, R.id.gv_album_pics, "field 'gv_album_pics'");
    view = finder.findRequiredView(source, R.id.gv_album_saved, "field 'gv_album_saved'");
    target.gv_album_saved = finder.castView(view, R.id.gv_album_saved, "field 'gv_album_saved'");
    view = finder.findRequiredView(source, R.id.choose_photo, "field 'choosePhoto' and method 'choosePhoto'");
    target.choosePhoto = finder.castView(view, R.id.choose_photo, "field 'choosePhoto'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // re-enabled on the main looper, which damps double taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'uploadPhoto'");
    target.uploadPhoto = finder.castView(view, R.id.upload_photo, "field 'uploadPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_photo, "field 'bt_editPhoto' and method 'editPhoto'");
    target.bt_editPhoto = finder.castView(view, R.id.edit_photo, "field 'bt_editPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editPhoto();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.gv_album_pics = null;
    target.gv_album_saved = null;
    target.choosePhoto = null;
    target.uploadPhoto = null;
    target.bt_editPhoto = null;
  }
}
