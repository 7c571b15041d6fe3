/*
 * Wires MainActivity's views to its fields and its four tab buttons to changeFragment, then clears
 * those fields again. bind looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. The four RadioButtons also get a click listener that casts the
 * clicked view back to RadioButton and passes it to target.changeFragment. unbind nulls the same
 * nine fields, so bind must run before any field is read, and after unbind the target holds no
 * view references.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the view tree, and castView throws when the
    // view's type does not match the field. A missing or mismatched view therefore stops binding
    // at that point, with the quoted description in the message.
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rb_patient, "field 'mRbPatient' and method 'changeFragment'");
    target.mRbPatient = finder.castView(view, R.id.rb_patient, "field 'mRbPatient'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeFragment(
            finder.<RadioButton>castParam(p0, "doClick", 0, "changeFragment", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rb_record, "field 'mRbRecord' and method 'changeFragment'");
    target.mRbRecord = finder.castView(view, R.id.rb_record, "field 'mRbRecord'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeFragment(
            finder.<RadioButton>castParam(p0, "doClick", 0, "changeFragment", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rb_message, "field 'mRbMessage' and method 'changeFragment'");
    target.mRbMessage = finder.castView(view, R.id.rb_message, "field 'mRbMessage'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeFragment(
            finder.<RadioButton>castParam(p0, "doClick", 0, "changeFragment", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rb_account, "field 'mRbAccount' and method 'changeFragment'");
    target.mRbAccount = finder.castView(view, R.id.rb_account, "field 'mRbAccount'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeFragment(
            finder.<RadioButton>castParam(p0, "doClick", 0, "changeFragment", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mRlToolbar = null;
    target.mContainer = null;
    target.mToolbarTitle = null;
    target.mRbPatient = null;
    target.mRbRecord = null;
    target.mRbMessage = null;
    target.mRbAccount = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
  }
}
