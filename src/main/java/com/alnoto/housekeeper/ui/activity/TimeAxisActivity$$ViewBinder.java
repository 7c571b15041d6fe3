/*
 * Binds the four views of TimeAxisActivity's layout to its annotated fields, and clears them
 * again. bind finds each required view by id in the source and casts it to the field's type;
 * unbind nulls the same fields so the activity stops holding the views.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class TimeAxisActivity$$ViewBinder<T extends TimeAxisActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the inherited fields first, and unbind likewise lets the base
        // clear its own fields before these.
        super.bind(finder, target, source);

        View view;
        // The quoted field description is what the failure message names if this id is missing
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.rv_patient, "field 'mRvPatient'");
        target.mRvPatient = finder.castView(view, R.id.rv_patient, "field 'mRvPatient'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.mRvPatient = null;
    }
}
