/*
 * Callback for a touched time-axis item, passing its position, year and month.
 */
package com.alnoto.housekeeper.func;

public interface OnTimeAxisTouchListener {
    void onTouch(int pos, String year, String month);
}
