package com.alnoto.housekeeper;

import android.app.Activity;

import org.junit.Test;

/** The README's start command: runs the app under its host against the stand-in backend and prints the screen. */
public class StartApp extends JobTestBase {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + screen(activity));
    }
}
