/*
 * Binds the four views of a TimeAxisAdapter holder: the time and description text, the nested
 * record list and the add-record button. bind finds each required id in source, casts it to the
 * field's type and stores it. unbind sets the same four fields to null.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class TimeAxisAdapter$ViewHoder$$ViewBinder<T extends TimeAxisAdapter.ViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        target.mTvTime = finder.<TextView>castView(view, R.id.tv_time, "field \'mTvTime\'");
        view = finder.findRequiredView(source, R.id.tv_thing, "field \'mTvThing\'");
        target.mTvThing = finder.<TextView>castView(view, R.id.tv_thing, "field \'mTvThing\'");
        view = finder.findRequiredView(source, R.id.item_recyclerview, "field \'item_recyclerview\'");
        // The nested list is cast to RecyclerView, so the view with this id must be one. The
        // adapter then gives it a layout manager and an adapter on each bind.
        target.item_recyclerview = finder.<RecyclerView>castView(view, R.id.item_recyclerview, "field \'item_recyclerview\'");
        view = finder.findRequiredView(source, R.id.btn_add_record, "field \'mBtnAddRecord\'");
        target.mBtnAddRecord = finder.<Button>castView(view, R.id.btn_add_record, "field \'mBtnAddRecord\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
        target.mTvThing = null;
        target.item_recyclerview = null;
        target.mBtnAddRecord = null;
    }
}
