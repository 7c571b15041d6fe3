/*
 * Binds the five views of a RecordHistoryListAdapter row holder: the score image, the title and
 * time text, the picture grid and the container. bind looks up each view by id in source, casts it
 * to the field's type and assigns it. unbind sets all five fields back to null. If the layout
 * lacks any of these ids, bind stops at findRequiredView.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MyGridView;

public class RecordHistoryListAdapter$ViewHolder$$ViewBinder<T extends RecordHistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_score, "field \'ivScore\'");
        target.ivScore = finder.<ImageView>castView(view, R.id.iv_score, "field \'ivScore\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.gv_pics, "field \'gvPics\'");
        // The grid is cast to the app's MyGridView, so the view with this id in the item layout
        // must be of that type.
        target.gvPics = finder.<MyGridView>castView(view, R.id.gv_pics, "field \'gvPics\'");
        view = finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
        target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field \'tvTime\'");
        view = finder.findRequiredView(source, R.id.ll_container, "field \'llContainer\'");
        target.llContainer = finder.<LinearLayout>castView(view, R.id.ll_container, "field \'llContainer\'");
    }

    @Override
    public void unbind(T target) {
        target.ivScore = null;
        target.tvTitle = null;
        target.gvPics = null;
        target.tvTime = null;
        target.llContainer = null;
    }
}
