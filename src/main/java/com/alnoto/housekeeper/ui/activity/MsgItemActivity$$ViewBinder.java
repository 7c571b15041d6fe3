/*
 * Looks up nine views of MsgItemActivity by id, casts each to its field's type and assigns it on
 * the target in bind; unbind sets the same nine fields back to null. No listeners are attached
 * here. The commit button's click handler is set in MsgItemActivity.onCreate, after bind has
 * filled commentDetailCommit.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MyGridView;

public class MsgItemActivity$$ViewBinder<T extends MsgItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair throws if the id is absent from the bound view tree
    // or the view is not the field's type, so every one of these nine views must be present.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Fields are matched by id, not by name: comment_detail_list_lv fills lv_comment_list.
    view = finder.findRequiredView(source, R.id.comment_detail_list_lv, "field 'lv_comment_list'");
    target.lv_comment_list = finder.castView(view, R.id.comment_detail_list_lv, "field 'lv_comment_list'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.comment_detail_date1, "field 'commentDetailDate1'");
    target.commentDetailDate1 = finder.castView(view, R.id.comment_detail_date1, "field 'commentDetailDate1'");
    view = finder.findRequiredView(source, R.id.gv_comment_pics, "field 'gvCommentPics'");
    // The view at gv_comment_pics is cast to MyGridView, so it must be that type.
    target.gvCommentPics = finder.castView(view, R.id.gv_comment_pics, "field 'gvCommentPics'");
    view = finder.findRequiredView(source, R.id.comment_detail_et, "field 'commentDetailEt'");
    target.commentDetailEt = finder.castView(view, R.id.comment_detail_et, "field 'commentDetailEt'");
    view = finder.findRequiredView(source, R.id.comment_detail_commit, "field 'commentDetailCommit'");
    target.commentDetailCommit = finder.castView(view, R.id.comment_detail_commit, "field 'commentDetailCommit'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
  }

  /**
   * After this the target's bound fields are null, so code reading them must run only between bind
   * and unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.lv_comment_list = null;
    target.appBarLayout = null;
    target.commentDetailDate1 = null;
    target.gvCommentPics = null;
    target.commentDetailEt = null;
    target.commentDetailCommit = null;
    target.relativeLayout = null;
  }
}
