/*
 * Dialog built in code: a horizontal LinearLayout holding a ProgressBar followed by a TextView,
 * created only through createDialog. setMessage changes that text, which is empty by default.
 */
package com.alnoto.housekeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinner with an optional message.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    private LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        layout.addView(mMessage);
        setContentView(layout);
    }

    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog(context);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
