/*
 * Stand-in for io.github.lijunguan's image selector, which no registry here serves: only the members the
 * app calls. startSelect opens ImageSelectorActivity for request 4132; it answers the chosen paths as
 * the "selected_result" string list.
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int REQUEST_SELECT_IMAGE = 4132;
    public static final String SELECTED_RESULT = "selected_result";
    static final int SINGLE_MODE = 0;

    private static final ImageSelector instance = new ImageSelector();
    private int selectModel = 1, maxCount = 9, gridColumns = 3, toolbarColor = 0xFF3F51B5;

    public static ImageSelector getInstance() {
        return instance;
    }

    /** 0 picks one image, 1 several. */
    public ImageSelector setSelectModel(int selectModel) {
        this.selectModel = selectModel;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        return this;
    }

    /** A camera is a device this stand-in has none of, so no camera item is offered. */
    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra("selectModel", selectModel)
                .putExtra("maxCount", selectModel == SINGLE_MODE ? 1 : maxCount)
                .putExtra("gridColumns", gridColumns)
                .putExtra("toolbarColor", toolbarColor);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
