/*
 * Converts dp to pixels with rounding: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5px.
 */
package com.alnoto.housekeeper.util;

import android.content.Context;

public class DisplayUtils {
    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(float dpValue, Context context) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
