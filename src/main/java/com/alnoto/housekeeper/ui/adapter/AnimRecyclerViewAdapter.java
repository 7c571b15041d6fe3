package com.alnoto.housekeeper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * RecyclerView adapter that can fade items in the first time they are shown.
 */
public abstract class AnimRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private int mLastPosition = -1;

    protected void showItemAnim(View view, int position) {
        if (position > mLastPosition) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            view.startAnimation(animation);
            mLastPosition = position;
        }
    }
}
