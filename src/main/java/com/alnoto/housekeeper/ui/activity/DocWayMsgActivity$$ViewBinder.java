/*
 * Binds the widgets of the doctor-channel message screen to the fields of a DocWayMsgActivity.
 * bind looks up eight views by resource id in source and stores each one, cast to its field type,
 * on the target. unbind sets those same eight fields back to null. The activity calls bind from
 * onCreate, before it touches any of these fields.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class DocWayMsgActivity$$ViewBinder<T extends com.alnoto.housekeeper.ui.activity.DocWayMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the layout lacks the id. So
    // the layout must contain all eight ids, and a failure here stops binding partway.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_msg_pic, "field 'btMsgPic'");
    target.btMsgPic = finder.castView(view, R.id.bt_msg_pic, "field 'btMsgPic'");
    view = finder.findRequiredView(source, R.id.gv_msg_pics, "field 'gvMsgPics'");
    target.gvMsgPics = finder.castView(view, R.id.gv_msg_pics, "field 'gvMsgPics'");
    view = finder.findRequiredView(source, R.id.bt_msg_submit, "field 'btMsgSubmit'");
    target.btMsgSubmit = finder.castView(view, R.id.bt_msg_submit, "field 'btMsgSubmit'");
    view = finder.findRequiredView(source, R.id.bt_edit_service_pics, "field 'btEditServicePics'");
    target.btEditServicePics = finder.castView(view, R.id.bt_edit_service_pics, "field 'btEditServicePics'");
  }

  /**
   * Only the eight field references are cleared. The views are left unchanged, and the listeners
   * the activity set on them stay attached.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.appBarLayout = null;
    target.etContent = null;
    target.btMsgPic = null;
    target.gvMsgPics = null;
    target.btMsgSubmit = null;
    target.btEditServicePics = null;
  }
}
