package com.alnoto.housekeeper.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MultiSwipeRefreshLayout;

/**
 * Base Activity for screens that support swipe refresh.
 * If you need support for swipe refresh, you need to inherit from this class.
 */
public class SwipeRefreshBaseActivity extends ToolbarActivity implements SwipeRefreshLayer {
    /**
     * Both lifecycle log calls use this tag.
     */
    private static final String TAG = "SwipeRefreshBaseActivity";
    @Bind(R.id.swipe_refresh_layout)
    public MultiSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by a user swipe and cleared only by setRefresh(false).
     */
    private boolean mIsRequestDataRefresh = false;

    /**
     * Subclasses that inflate their own layout return its id here.
     */
    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the swipe layout field is filled before the delayed
        // refresh below runs.
        ButterKnife.bind(this);
        Log.i(TAG, "onCreate: ");

        // The handler runs on the main thread because onCreate does, and shows the spinner 358 ms
        // after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. setOnRefreshListener replaces the earlier listener rather than
        // adding another.
        trySetupSwipeRefresh();
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);

        Log.i(TAG, "onPostCreate: ");
    }

    /**
     * Attempt to initialize SwipeRefreshLayout.
     */
    void trySetupSwipeRefresh() {
        // The field is null before binding and after unbinding, so setup is skipped then.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // A user swipe only reaches the overridable hook. Subclasses do the
                            // actual loading.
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
     * and to refresh the data request.
     */
    @Override
    public void requestDataRefresh() {
        // This only records the request. Subclasses override it to start loading.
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
        if (mSwipeRefreshLayout != null) {
            // false stops the refresh and true shows the spinner at once. Nothing happens while
            // the layout is unbound.
            if (!requestDataRefresh) {
                // Stop data refresh.
                mIsRequestDataRefresh = false;

                // Hide the refresh indicator after a one second delay.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be unbound during the one second wait, so the field is
                        // checked again before use.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            } else {
                // Load data refresh.
                mSwipeRefreshLayout.setRefreshing(true);
            }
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
        // This does not check for null, so it must be called only while the layout is bound.
        mSwipeRefreshLayout.setProgressViewOffset(scale, offsetStart, offsetEnd);
    }

    @Override
    public void setCanChildScrollUpCallback(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback) {
        mSwipeRefreshLayout.setCanChildScrollUpCallback(canChildScrollUpCallback);
    }


}
