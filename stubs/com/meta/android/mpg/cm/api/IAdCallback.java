// Stand-in for the ad SDK's show callback, which no registry here serves.
package com.meta.android.mpg.cm.api;

public interface IAdCallback {

    void onAdShow();

    void onAdShowFailed(int errorCode, String errorMsg);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {

        void onAdReward();

        void onAdClickSkip();

        void onAdClose(Boolean rewardVerify);
    }
}
