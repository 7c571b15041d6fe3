package com.alnoto.housekeeper.util;

import android.os.Environment;

import com.alnoto.housekeeper.AppConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 全局异常捕获: writes an uncaught exception to a log file under AppConstants.WY_LOG_PATH, then
 * hands it on to the handler that was there before.
 */
public class AppError implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler previous;

    public void initUncaught() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.WY_LOG_PATH);
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(dir, "crash_" + System.currentTimeMillis() + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
