/*
 * Forwards banner requests to MpgSdkUtil and holds the count of banner closes.
 */
package com.example.smalitest.utils;

public class ConfigTask {

    /**
     * Counted in MpgSdkUtil.showBanner's onAdClose.
     */
    public static int closeBannerTimes = 0;

    public static void showBanner() {
        MpgSdkUtil.showBanner();
    }
}
