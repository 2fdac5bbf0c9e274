/*
 * A TimerTask that, on every timer tick, logs and then hands off to ConfigTask.showBanner.
 */
package com.example.smalitest.utils;

import android.util.Log;

import java.util.TimerTask;

public class BannerTimerTask extends TimerTask {
    /**
     * Evaluates to 120.
     */
    public static final long INTERVAL_TIME = 1 * 60 * 2;

    public static final long FIRST_INTERVAL = 5;


    @Override
    public void run() {
        Log.e("GBD","run: BannerTimerTask");

        ConfigTask.showBanner();
    }
}
