/*
 * Drives each MpgSdkUtil show method against the ad API. Each test checks the public show flags,
 * the counters in ConfigTask and YueKongTask, and the log lines under MpgSdkUtil.TAG. An ad closes
 * only when the test idles the main looper, so assertions made before closeAds still see it
 * showing.
 */
package com.example.smalitest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's Application has initialised the SDK before each test; each ad closes when the main
 * looper turns.
 */
@RunWith(RobolectricTestRunner.class)
public class MpgSdkUtilTest {

    /**
     * The flags are static and survive from one test to the next, so each test starts from false.
     */
    @Before
    public void clearFlags() {
        MpgSdkUtil.isRewardAdShow = false;
        MpgSdkUtil.isBannerAdShow = false;
        MpgSdkUtil.isInterstitialAdShow = false;
        MpgSdkUtil.isFullScreenAdShow = false;
    }

    @Test
    public void bannerShowsThenClosesAndCountsTheClose() {
        // The counters are static and may already be nonzero from earlier tests, so the test
        // compares against a snapshot.
        int closes = ConfigTask.closeBannerTimes;
        ConfigTask.showBanner();
        assertTrue(MpgSdkUtil.isBannerAdShow);

        closeAds();
        assertFalse(MpgSdkUtil.isBannerAdShow);
        assertEquals(closes + 1, ConfigTask.closeBannerTimes);
    }

    @Test
    public void rewardVideoTakesNoSecondRequestUntilItCloses() {
        MpgSdkUtil.showRewardVideoWithUnityCallback();
        assertTrue(MpgSdkUtil.isRewardAdShow);
        // A second request made while the first reward ad still shows must not reach the SDK, so
        // onAdShow stays at one.
        MpgSdkUtil.showRewardVideo();
        assertEquals(1, count("onAdShow"));

        closeAds();
        assertFalse(MpgSdkUtil.isRewardAdShow);
        assertEquals(1, count("onAdReward"));

        MpgSdkUtil.showRewardVideo();
        assertTrue(MpgSdkUtil.isRewardAdShow);
        assertEquals(2, count("onAdShow"));
    }

    @Test
    public void interstitialShowIsCounted() {
        int shown = YueKongTask.interstitialTimes;
        MpgSdkUtil.showInterstitialAd();
        assertTrue(MpgSdkUtil.isInterstitialAdShow);
        assertEquals(shown + 1, YueKongTask.interstitialTimes);

        closeAds();
        assertFalse(MpgSdkUtil.isInterstitialAdShow);
    }

    @Test
    public void fullScreenVideoShowsThenCloses() {
        MpgSdkUtil.showFullScreenAd();
        assertTrue(MpgSdkUtil.isFullScreenAdShow);

        closeAds();
        assertFalse(MpgSdkUtil.isFullScreenAdShow);
    }

    @Test
    public void initWithAnEmptyKeyFailsAndAShowThenFails() {
        String appKey = MpgSdkUtil.APP_KEY;
        // An empty key makes init report onInitFailed; the finally block puts the key back even if
        // a call throws.
        MpgSdkUtil.APP_KEY = "";
        try {
            MpgSdkUtil.initSDK(RuntimeEnvironment.getApplication());
            MpgSdkUtil.showInterstitialAd();
        } finally {
            MpgSdkUtil.APP_KEY = appKey;
        }
        assertTrue(ShadowLog.getLogsForTag(MpgSdkUtil.TAG).stream()
                .anyMatch(item -> item.msg.startsWith("onInitFailed")));
        assertFalse(MpgSdkUtil.isInterstitialAdShow);
    }

    private static void closeAds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts entries whose message equals msg exactly, at any log level.
     */
    private static long count(String msg) {
        return ShadowLog.getLogsForTag(MpgSdkUtil.TAG).stream().filter(item -> msg.equals(item.msg)).count();
    }
}
