/*
 * Callback for a touched patient list item, given its position.
 */
package com.alnoto.housekeeper.func;

public interface OnPatientListTouchListener {
    void onTouch(int pos);
}
