/*
 * Connects a TimeAxisItemAdapter row holder to its layout. bind finds four views by id in the
 * source and stores them in the holder's fields, and unbind nulls the same four fields.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class TimeAxisItemAdapter$ViewHolder$$ViewBinder<T extends TimeAxisItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails with the quoted field name in its message if the id is missing.
		// castView converts each view to its field's type, which for rv_preview_pics is a
		// GridView.
		view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
		target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
		view = finder.findRequiredView(source, R.id.tv_thing, "field 'mTvThing'");
		target.mTvThing = finder.castView(view, R.id.tv_thing, "field 'mTvThing'");
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
		view = finder.findRequiredView(source, R.id.rv_preview_pics, "field 'rv_preview_pics'");
		target.rv_preview_pics = finder.castView(view, R.id.rv_preview_pics, "field 'rv_preview_pics'");
	}

	@Override public void unbind(T target) {
		target.mTvTime = null;
		target.mTvThing = null;
		target.mLlContainer = null;
		target.rv_preview_pics = null;
	}
}
