/*
 * Formats timestamps as display strings using patterns built into each method and the device's
 * default time zone.
 */
package com.alnoto.housekeeper.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * 转时间戳为时间。
     */
    public static String getTime(String currenttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            if (!TextUtils.isEmpty(currenttime)) {
                time = sdf.format(new Date(Long.parseLong(currenttime) * 1000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 转日期为时间字符串。
     */
    public static String getTime(Date date) {
        // This overload is precise to the minute and has no seconds field, unlike the String
        // overload.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
