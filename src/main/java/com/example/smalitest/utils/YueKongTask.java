package com.example.smalitest.utils;

/**
 * Static and never reset, so the count spans the whole process; tests compare against an earlier
 * read.
 */
public class YueKongTask {

    /**
     * Counted in MpgSdkUtil.showInterstitialAd's onAdShow.
     */
    public static int interstitialTimes = 0;
}
