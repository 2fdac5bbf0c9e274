// Stand-in for the ad network SDK's splash listener, which no registry here serves.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {

    void onAdClick();

    void onAdError(OnewaySdkError error, String message);

    void onAdFinish();

    void onAdReady();

    void onAdShow();
}
