/*
 * Wires the views of AddRecordActivity's layout into that activity's fields, following
 * ButterKnife's binder contract. bind looks up each required view by id in the source and casts it
 * to the type of the matching field on the target. unbind sets the same nine fields back to null,
 * so bind must run before the activity touches any of them.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MyGridView;

/**
 * Generic over T, so the same binder serves AddRecordActivity and any subclass of it. The fields
 * it writes have no access modifier, which lets this class in the same package assign them
 * directly.
 */
public class AddRecordActivity$$ViewBinder<T extends AddRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched with findRequiredView, which fails with the quoted field description
     * when the id is absent from the layout. castView then converts the view to the field's
     * declared type before assignment.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.changeinfo_et_title, "field 'mChangeinfoEtTitle'");
        target.mChangeinfoEtTitle = finder.castView(view, R.id.changeinfo_et_title, "field 'mChangeinfoEtTitle'");
        view = finder.findRequiredView(source, R.id.change_info_title_ll, "field 'mChangeInfoTitleLl'");
        target.mChangeInfoTitleLl = finder.castView(view, R.id.change_info_title_ll, "field 'mChangeInfoTitleLl'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
        target.mCommit = finder.castView(view, R.id.commit, "field 'mCommit'");
        view = finder.findRequiredView(source, R.id.gv_record_pics, "field 'gv_pics'");
        target.gv_pics = finder.castView(view, R.id.gv_record_pics, "field 'gv_pics'");
        view = finder.findRequiredView(source, R.id.bt_edit_service_pics, "field 'bt_edit_service_pics'");
        target.bt_edit_service_pics = finder.castView(view, R.id.bt_edit_service_pics, "field 'bt_edit_service_pics'");
    }

    /**
     * Releases every view bound above by nulling its field, so the target no longer references the
     * layout's views.
     */
    @Override public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.mChangeinfoEtTitle = null;
        target.mChangeInfoTitleLl = null;
        target.mEtContent = null;
        target.mCommit = null;
        target.gv_pics = null;
        target.bt_edit_service_pics = null;
    }
}
