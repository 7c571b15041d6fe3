/*
 * Declares the swipe-refresh operations that SwipeRefreshBaseActivity and SwipeRefreshBaseFragment
 * both implement, so either can be driven through one type.
 */
package com.alnoto.housekeeper.ui.base;

import com.alnoto.housekeeper.widget.MultiSwipeRefreshLayout;

public interface SwipeRefreshLayer {

    public void requestDataRefresh();

    public void setRefresh(boolean requestDataRefresh);

    void setProgressViewOffset(boolean scale, int offsetStart, int offsetEnd);

    void setCanChildScrollUpCallback(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback);
}
