/*
 * Callback for a touched message item, given its list position.
 */
package com.alnoto.housekeeper.func;

public interface OnMessageTouchListener {
    void onTouch(int pos);
}
