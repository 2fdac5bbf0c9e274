/*
 * Starts the app under Robolectric and checks that the ad SDK initialised and that the banner
 * timer later shows a banner. Results are read from MpgSdkUtil's flag and its error-level log
 * lines.
 */
package com.example.smalitest;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.example.smalitest.utils.BannerTimerTask;
import com.example.smalitest.utils.MpgSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmaliTestApplicationTest {

    @Test
    public void startInitialisesTheSdkAndTheTimerShowsABanner() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SmaliTestApplication);
        assertTrue(logged("onInitSuccess"));

        // Cleared first so the wait only ends on a banner shown after this point.
        MpgSdkUtil.isBannerAdShow = false;
        // Allows the timer's first delay plus five seconds of slack; FIRST_INTERVAL is in seconds,
        // so it is multiplied by 1000 here.
        long deadline = System.currentTimeMillis() + (BannerTimerTask.FIRST_INTERVAL + 5) * 1000;
        while (!MpgSdkUtil.isBannerAdShow && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(MpgSdkUtil.isBannerAdShow);
        assertTrue(logged("run: BannerTimerTask"));
    }

    /**
     * Only error-level entries under MpgSdkUtil.TAG whose message equals msg exactly count.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(MpgSdkUtil.TAG).stream()
                .anyMatch(item -> item.type == Log.ERROR && msg.equals(item.msg));
    }
}
