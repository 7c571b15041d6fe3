/*
 * Connects a PatientOrderAdapter row holder to the views of its item layout. bind looks up three
 * required views by resource id in source, casts each to its field's type and stores it on the
 * holder. unbind clears the same three fields, so the holder stops holding those views.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class PatientOrderAdapter$ViewHolder$$ViewBinder<T extends PatientOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field \'mLlContainer\'");
        target.mLlContainer = finder.<RelativeLayout>castView(view, R.id.ll_container, "field \'mLlContainer\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
        target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        target.mTvTime = finder.<TextView>castView(view, R.id.tv_time, "field \'mTvTime\'");
    }

    @Override
    public void unbind(T target) {
        // Takes the same holder that bind filled and nulls each field that bind set.
        target.mLlContainer = null;
        target.mTvTitle = null;
        target.mTvTime = null;
    }
}
