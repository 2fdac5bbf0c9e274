/*
 * Wraps the MetaAdApi ad SDK in static calls for banner, interstitial, rewarded-video and
 * full-screen video ads, and keeps process-wide ad state in static fields. initSDK stamps the
 * last-shown timestamps and starts SDK initialisation with APP_KEY; success or failure is only
 * logged. Each show method passes a fixed position number and an anonymous callback. That callback
 * sets the matching is...AdShow flag when the ad appears and clears it on failure or close. Banner
 * closes and interstitial shows also bump counters held on ConfigTask and YueKongTask.
 */
package com.example.smalitest.utils;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MpgSdkUtil {

    /**
     * Log tag shared by every Log.e call in this class.
     */
    public static final String TAG = "GBD";
    /**
     * Key handed to the SDK init call and echoed in the init-failure log line.
     */
    public static String APP_KEY = "11111111111111111";

       public static String BANNER_POS_ID = "BANNER_POS_ID";

    public static String REWARD_POS_ID = "REWARD_POS_ID";
    public static String INTERSTITIAL_POS_ID = "INTERSTITIAL_POS_ID";
    public static String FULLSCREEN_POS_ID = "FULLSCREEN_POS_ID";

    /**
     * True from a reward video's onAdShow until either close callback or a show failure;
     * canRewardAdShow refuses a new reward video while it is set.
     */
    public static boolean isRewardAdShow = false;
    /**
     * Banner visibility: set in onAdShow, cleared on show failure or close.
     */
    public static boolean isBannerAdShow = false;
    /**
     * Interstitial visibility: set in onAdShow, cleared on show failure or close.
     */
    public static boolean isInterstitialAdShow = false;
    /**
     * Full-screen visibility: set in onAdShow, cleared on either close variant or a show failure.
     */
    public static boolean isFullScreenAdShow = false;

    private static long lastInterstitialAdShowTime = 0;
    /**
     * Start of the full-screen spacing window; written by initSDK and again on each full-screen
     * onAdShow.
     */
    private static long lastFullScreenShowTime = 0;
    private static final long interstitialAdInterval = 180000;
    /**
     * 180000 ms, i.e. three minutes, compared against the elapsed time in canFullScreenShow.
     */
    private static final long fullScreenInterval = 180000;





    private static boolean canFullScreenShow(){
        // Milliseconds since the last full-screen show or since initSDK; if neither has run, the
        // timestamp is still 0, so elapsed is the whole current epoch time.
        long elapsed = System.currentTimeMillis() - lastFullScreenShowTime ;

        // Strict comparison, so exactly 180000 ms counts as not passed; e.g. 200000 ms elapsed
        // logs "VideoAdShow: true 200", the seconds coming from integer division.
        boolean intervalPassed  = elapsed > fullScreenInterval ;

        if(intervalPassed){
            Log.e(TAG,"VideoAdShow: true "+ elapsed /1000);
        }else{
            Log.e(TAG,"VideoAdShow: false "+ elapsed /1000);
        }


        return true;
    }


    private static boolean canInterstitialAdShow(){
        long elapsed = System.currentTimeMillis() - lastInterstitialAdShowTime ;

        boolean intervalPassed  = elapsed > interstitialAdInterval ;

        if(intervalPassed){
            Log.e(TAG,"InterstitialAdShow: true "+ elapsed /1000);
        }else{
            Log.e(TAG,"InterstitialAdShow: false "+ elapsed /1000);
        }


        return intervalPassed;
    }

    /**
     * Allows one reward video at a time: false while an earlier reward video has shown but not yet
     * closed or failed.
     */
    private static boolean canRewardAdShow(){
        return !isRewardAdShow;
    }

    /**
     * Both timestamps are stamped before init, so elapsed times in the later checks count from
     * this call rather than from epoch zero.
     */
    public static void initSDK(Application application) {
        lastInterstitialAdShowTime = System.currentTimeMillis();
        lastFullScreenShowTime = System.currentTimeMillis();
        MetaAdApi.get().init(application, APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.e(TAG, "onInitSuccess");

            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
                Log.e(TAG, String.format("onInitFailed: code: %1d,  msg: %2s,  msg: %3s", errorCode, errorMsg, APP_KEY));

            }
        });

    }


    /**
     * Plays a rewarded video at position 999000000 unless one is already on screen; the reward
     * itself is only logged in onAdReward.
     */
    public static void showRewardVideo() {

        Log.e(TAG, "showRewardVideo");


        if(!canRewardAdShow()){
            return;
        }


        // The no-argument close, the Boolean close and a show failure all clear isRewardAdShow, so
        // whichever one the SDK fires unblocks the next call.
        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {


            @Override
            public void onAdShow() {
                isRewardAdShow = true;
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdReward() {
                Log.e(TAG, "onAdReward");

            }


            @Override
            public void onAdClose() {
                isRewardAdShow = false;
                Log.e(TAG, "onAdClose");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");

            }

            @Override
            public void onAdClickSkip() {
                Log.e(TAG, "onAdClickSkip");

            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMsg) {
                isRewardAdShow = false;
                Log.e(TAG, "onAdShowFailed： " + errorCode + ":" + errorMsg);
            }


            @Override
            public void onAdClose(Boolean rewardVerify) {

                isRewardAdShow = false;

                Log.e(TAG, "onAdClose");
            }
        });
    }


    /**
     * Same guard, position and callbacks as showRewardVideo; in the shown code the only difference
     * is that the no-argument onAdClose clears the flag without logging.
     */
    public static void showRewardVideoWithUnityCallback() {

        Log.e(TAG, "showRewardVideoWithUnityCallback");



        if(!canRewardAdShow()){
            return;
        }
        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {


            @Override
            public void onAdShow() {
                isRewardAdShow = true;
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdReward() {
                Log.e(TAG, "onAdReward");

            }


            @Override
            public void onAdClose() {
                isRewardAdShow = false;
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");

            }

            @Override
            public void onAdClickSkip() {
                Log.e(TAG, "onAdClickSkip");

            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMsg) {
                isRewardAdShow = false;
                Log.e(TAG, "onAdShowFailed： " + errorCode + ":" + errorMsg);
            }


            @Override
            public void onAdClose(Boolean rewardVerify) {
                isRewardAdShow = false;
                Log.e(TAG, "onAdClose");
            }
        });
    }



    /**
     * Shows an interstitial at position 999000003; each onAdShow also increments
     * YueKongTask.interstitialTimes, a counter kept outside this class.
     */
    public static void showInterstitialAd() {


        MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {


            @Override
            public void onAdShow() {
                Log.e(TAG, "Interstitial.show");

                isInterstitialAdShow = true;

                YueKongTask.interstitialTimes++;

            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMsg) {
                Log.e(TAG, String.format("Interstitial.ShowFailed: code: %1d,  msg: %2s", errorCode, errorMsg));
                isInterstitialAdShow = false;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                isInterstitialAdShow = false;

            }
        });
    }


    /**
     * Requests a banner at position 999000002; each close increments ConfigTask.closeBannerTimes
     * before clearing the visibility flag.
     */
    public static void showBanner(){
        Log.e(TAG,"showBanner");
        MetaAdApi.get().showBannerAd(999000002, new IAdCallback() {
                    @Override
                    public void onAdShow() {

                        Log.e(TAG,"showBanner ： onAdShow");
                        isBannerAdShow = true;
                    }

                    @Override
                    public void onAdShowFailed(int errorCode, String errorMsg) {

                        Log.e(TAG , "showBanner.onAdShowFailed： " +errorCode +":" +errorMsg);

                        isBannerAdShow = false;
                    }

                    @Override
                    public void onAdClick() {
                        Log.e(TAG,"showBanner ： onAdClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG,"showBanner ： onAdClose");
                        ConfigTask.closeBannerTimes++;
                        isBannerAdShow = false;
                    }
                }
        );
    }




    /**
     * Plays a video at position 999000001 through the same video call used for rewards, gated by
     * canFullScreenShow.
     */
    public static void showFullScreenAd() {

        Log.e(TAG, "showFullScreenAd");


        if(!canFullScreenShow()){

            return;
        }

        MetaAdApi.get().showVideoAd(999000001, new IAdCallback.IVideoIAdCallback() {


            @Override
            public void onAdShow() {
                isFullScreenAdShow = true;
                // Restarts the spacing window so the next canFullScreenShow measures elapsed time
                // from this ad.
                lastFullScreenShowTime = System.currentTimeMillis();
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdReward() {
                Log.e(TAG, "onAdReward");

            }


            @Override
            public void onAdClose() {
                isFullScreenAdShow = false;

                Log.e(TAG, "onAdClose");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");

            }

            @Override
            public void onAdClickSkip() {
                Log.e(TAG, "onAdClickSkip");

            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMsg) {
                isFullScreenAdShow = false;

                Log.e(TAG, "onAdShowFailed： " + errorCode + ":" + errorMsg);

            }


            @Override
            public void onAdClose(Boolean rewardVerify) {
                // Either close variant clears the flag, matching the no-argument onAdClose above.
                isFullScreenAdShow = false;
                Log.e(TAG, "onAdClose");
            }
        });
    }

}
