/*
 * Callback for a touched record item, given its list position.
 */
package com.alnoto.housekeeper.func;

public interface OnRecordTouchListener {
    void onTouch(int pos);
}
