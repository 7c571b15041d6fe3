/*
 * Callback for a touched patient order, given its list position.
 */
package com.alnoto.housekeeper.func;

public interface OnPatientOrderTouchListener {
    void onTouch(int pos);
}
