package com.alnoto.housekeeper.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MultiSwipeRefreshLayout;

import rx.subscriptions.CompositeSubscription;

/**
 * Base Fragment for screens that support swipe refresh.
 * If you need support for swipe refresh, you need to inherit from this class.
 */
public abstract class SwipeRefreshBaseFragment extends BaseFragment implements SwipeRefreshLayer {
    /**
     * Used only by the setRefresh log calls.
     */
    private static final String TAG = "SwipeRefreshBaseFragment";
    @Bind(R.id.swipe_refresh_layout)
    public MultiSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set when the user swipes and cleared by setRefresh(false). It is read through
     * isRequestDataRefresh().
     */
    private boolean mIsRequestDataRefresh = false;

    /**
     * The requests that the fragment has running; they are released with its view.
     */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup runs on this fragment's view. It must come before trySetupSwipeRefresh so the
        // field is set.
        ButterKnife.bind(this, getView());

        trySetupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscriptions.clear();
    }

    /**
     * Attempt to initialize SwipeRefreshLayout.
     */
    void trySetupSwipeRefresh() {
        // While the field is null, the colour scheme and listener are not set.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // A swipe only calls the overridable hook. Subclasses start the
                            // loading.
                            requestDataRefresh();
                        }
                    }
            );
        }
    }

    /**
     * When SwipeRefreshLayout refresh data. this function will be called back, and marks the fact.
     * user wants to refresh the data.
     * You can inherit a subclass of this class, override this function.
     * and to start refreshing data.
     */
    @Override
    public void requestDataRefresh() {
        // This only records the request. Subclasses override it to load data.
        mIsRequestDataRefresh = true;
    }

    /**
     * Let or stop SwipeRefreshLayout refresh data.
     * Set the refresh status.
     *
     * @param requestDataRefresh When to stop false SwipeRefreshLayout refresh animation.
     */
    @Override
    public void setRefresh(boolean requestDataRefresh) {
        // The null case only logs. The refresh state is left unchanged.
        if (mSwipeRefreshLayout == null) {
            Log.i(TAG, "setRefresh: mSwipeRefreshLayout == null");
        } else if (!requestDataRefresh) {
            // Stop data refresh.
            mIsRequestDataRefresh = false;

            // Hide the refresh indicator after a one second delay.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The field may be cleared by unbinding during the delay, so it is checked
                    // again.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        } else {
            Log.i(TAG, "setRefresh: else");
            // Load data refresh.
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Customize it with a progress bar start depth, the final depth offset.
     * @param scale When set to true, SwipeRefreshLayout have the minimum depth is specified, there are two phases in the animation.
     * @param offsetStart specifies a minimum depth.
     * @param offsetEnd progressBar shows the final location.
     */
    @Override
    public void setProgressViewOffset(boolean scale, int offsetStart, int offsetEnd) {
        // There is no null check, so it must be called only while the layout is bound.
        mSwipeRefreshLayout.setProgressViewOffset(scale, offsetStart, offsetEnd);
    }

    @Override
    public void setCanChildScrollUpCallback(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback) {
        mSwipeRefreshLayout.setCanChildScrollUpCallback(canChildScrollUpCallback);
    }

    /**
     * True from a swipe until setRefresh(false) is called.
     */
    public boolean isRequestDataRefresh() {
        return mIsRequestDataRefresh;
    }
}
