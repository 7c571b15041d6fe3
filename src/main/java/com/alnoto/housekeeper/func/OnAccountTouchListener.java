/*
 * Callback for a touched account item, given its position.
 */
package com.alnoto.housekeeper.func;

public interface OnAccountTouchListener {
    void onTouch(int pos);
}
