/*
 * Wraps a splash ad SDK as an AnyThink custom splash adapter. Loading reads the slot and publisher
 * IDs from serverExtra, initializes the SDK through OnewayManager, then builds an OWSplashAd bound
 * to the listener field. That listener sets isReady and forwards SDK events to the framework's
 * load and impression listeners. show renders into the given ViewGroup, and destory releases the
 * ad.
 */
package mobi.oneway.topon.adAdapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.topon.OnewayManager;

/**
 * 开屏广告
 */
public class OnewaySplashAdapter extends CustomSplashAdapter {

    private OWSplashAd owSplashAd;
    /**
     * Starts as "" rather than null, so getNetworkPlacementId returns an empty string before a
     * load or when slot_id is absent.
     */
    private String placementId = "";
    /**
     * Set only by onAdReady and never reset, so it stays true after the first successful load.
     */
    private boolean isReady;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        String appId = null;
        if (serverExtra.containsKey("slot_id")) {
            placementId = (String) serverExtra.get("slot_id");
        }

        if (serverExtra.containsKey("publisher_id")) {
            appId = (String) serverExtra.get("publisher_id");
        }

        // TextUtils.isEmpty treats null as empty, so a missing publisher_id (appId stays null)
        // takes the error branch.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(placementId)) {

            // Checked before SDK initialization because OWSplashAd needs an Activity, so a wrong
            // context type leaves the SDK uninitialized.
            if (!(context instanceof Activity)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "context type must be Activity");
                }
                return;
            }
            OnewayManager.getInstance().initOnewaySdk(context, appId);

            owSplashAd = new OWSplashAd((Activity) context, placementId, owSplashAdListener);
            owSplashAd.loadSplashAd();
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "onewaysdk appId or pid is empty");
            }
        }
    }

    @Override
    public void destory() {
        if (owSplashAd != null) {
            owSplashAd.destory();
        }
    }

    @Override
    public String getNetworkName() {
        return OnewayManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return OnewayManager.getInstance().getPlatformVersion();
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Calling show before a load has created the ad does nothing.
        if (owSplashAd != null) {
            owSplashAd.showSplashAd(viewGroup);
        }
    }

    private OWSplashAdListener owSplashAdListener = new OWSplashAdListener() {
        @Override
        public void onAdClick() {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdClicked();
            }
        }

        @Override
        public void onAdError(OnewaySdkError error, String message) {
            if (mLoadListener != null) {
                // The enum constant's name serves as the error code string.
                mLoadListener.onAdLoadError(error.name(), message);
            }
        }

        @Override
        public void onAdFinish() {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }

        @Override
        public void onAdReady() {
            // Set before notifying, so isAdReady already returns true inside onAdCacheLoaded.
            isReady = true;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }

        @Override
        public void onAdShow() {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShow();
            }
        }
    };
}
