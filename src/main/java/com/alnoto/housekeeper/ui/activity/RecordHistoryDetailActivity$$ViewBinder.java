/*
 * Connects each view of the service record detail screen to its field on the activity, and clears
 * those fields again. bind looks up every id in the given source, casts it to the field's declared
 * type and stores it. unbind sets the same eleven fields back to null, so the two methods must be
 * changed together whenever a field is added or removed.
 */
package com.alnoto.housekeeper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class RecordHistoryDetailActivity$$ViewBinder<T extends RecordHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. The quoted field text only labels the error raised when a
    // required view is missing from the layout or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Layout ids and field names need not match: service_creat_time fills tv_service_creat_time,
    // and further down rb_service_pj fills rb_pingjia.
    view = finder.findRequiredView(source, R.id.service_creat_time, "field 'tv_service_creat_time'");
    target.tv_service_creat_time = finder.castView(view, R.id.service_creat_time, "field 'tv_service_creat_time'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tv_service_content'");
    target.tv_service_content = finder.castView(view, R.id.tv_service_content, "field 'tv_service_content'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_service_pjcontent, "field 'tv_service_pjcontent'");
    target.tv_service_pjcontent = finder.castView(view, R.id.tv_service_pjcontent, "field 'tv_service_pjcontent'");
    view = finder.findRequiredView(source, R.id.rb_service_pj, "field 'rb_pingjia'");
    target.rb_pingjia = finder.castView(view, R.id.rb_service_pj, "field 'rb_pingjia'");
    view = finder.findRequiredView(source, R.id.lv_service_reply, "field 'lvServiceReply'");
    target.lvServiceReply = finder.castView(view, R.id.lv_service_reply, "field 'lvServiceReply'");
    view = finder.findRequiredView(source, R.id.et_service_reply_content, "field 'etServiceReplyContent'");
    target.etServiceReplyContent = finder.castView(view, R.id.et_service_reply_content, "field 'etServiceReplyContent'");
    view = finder.findRequiredView(source, R.id.bt_service_reply, "field 'btServiceReply'");
    target.btServiceReply = finder.castView(view, R.id.bt_service_reply, "field 'btServiceReply'");
    view = finder.findRequiredView(source, R.id.ll_edReply, "field 'llEdReply'");
    target.llEdReply = finder.castView(view, R.id.ll_edReply, "field 'llEdReply'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any use of these fields by the activity hits a NullPointerException, so
    // unbind must come only after the activity has finished with its views.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.tv_service_creat_time = null;
    target.tv_service_content = null;
    target.appBarLayout = null;
    target.tv_service_pjcontent = null;
    target.rb_pingjia = null;
    target.lvServiceReply = null;
    target.etServiceReplyContent = null;
    target.btServiceReply = null;
    target.llEdReply = null;
  }
}
