// Stand-in for the ad-mediation SDK's splash adapter base, which no registry here serves. The host
// that loads an adapter sets both listeners, then calls loadCustomNetworkAd and show.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public abstract class CustomSplashAdapter {

    public interface LoadListener {
        void onAdCacheLoaded();

        void onAdLoadError(String code, String message);
    }

    public interface ImpressionListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }

    public LoadListener mLoadListener;
    public ImpressionListener mImpressionListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);
}
