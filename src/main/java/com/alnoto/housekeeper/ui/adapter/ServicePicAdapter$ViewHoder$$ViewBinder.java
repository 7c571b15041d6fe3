/*
 * Binds the single picture view of a ServicePicAdapter holder. bind finds the required
 * iv_service_pic view in source, casts it to ImageView and stores it; unbind clears that field
 * again.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class ServicePicAdapter$ViewHoder$$ViewBinder<T extends ServicePicAdapter.ViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_service_pic, "field \'iv_service_pic\'");
        target.iv_service_pic = finder.<ImageView>castView(view, R.id.iv_service_pic, "field \'iv_service_pic\'");
    }

    @Override
    public void unbind(T target) {
        target.iv_service_pic = null;
    }
}
