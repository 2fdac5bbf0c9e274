package com.example.smalitest;

import android.app.Application;

import com.example.smalitest.utils.BannerTimerTask;
import com.example.smalitest.utils.MpgSdkUtil;

import java.util.Timer;

public class SmaliTestApplication extends Application {

    /**
     * Initialises the ad SDK and starts the banner timer; the task's intervals are in seconds.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MpgSdkUtil.initSDK(this);
        // Timer runs its task on its own background thread, and its delay and period are in
        // milliseconds, hence the * 1000.
        new Timer().schedule(new BannerTimerTask(), BannerTimerTask.FIRST_INTERVAL * 1000,
                BannerTimerTask.INTERVAL_TIME * 1000);
    }
}
