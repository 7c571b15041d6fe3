/*
 * Connects a TimeAxisAdapter2 row holder to the views of its layout. bind looks up four views by
 * id in the source and assigns them to the holder's fields, and unbind clears those same fields so
 * the holder no longer references the views.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class TimeAxisAdapter2$ViewHoder$$ViewBinder<T extends TimeAxisAdapter2.ViewHoder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and its error message reports the quoted
		// field name. castView then converts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime'");
		target.mTvTime = finder.castView(view, R.id.tv_time2, "field 'mTvTime'");
		view = finder.findRequiredView(source, R.id.tv_thing2, "field 'mTvThing'");
		target.mTvThing = finder.castView(view, R.id.tv_thing2, "field 'mTvThing'");
		view = finder.findRequiredView(source, R.id.item_listview, "field 'item_listview'");
		target.item_listview = finder.castView(view, R.id.item_listview, "field 'item_listview'");
		view = finder.findRequiredView(source, R.id.btn_add_record2, "field 'mBtnAddRecord'");
		target.mBtnAddRecord = finder.castView(view, R.id.btn_add_record2, "field 'mBtnAddRecord'");
	}

	@Override public void unbind(T target) {
		target.mTvTime = null;
		target.mTvThing = null;
		target.item_listview = null;
		target.mBtnAddRecord = null;
	}
}
