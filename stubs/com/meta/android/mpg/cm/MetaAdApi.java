// Stand-in for the ad SDK's MetaAdApi, which no registry here serves: no network and no real ads.
// It answers from its input: an empty app key fails init, a show before a successful init fails,
// and a shown ad closes on the main looper's next turn.
package com.meta.android.mpg.cm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {

    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private volatile boolean initialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        initialized = !TextUtils.isEmpty(appKey);
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(1001, "app key is empty");
        }
    }

    public void showVideoAd(int position, IAdCallback.IVideoIAdCallback callback) {
        if (show(callback)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onAdReward();
                callback.onAdClose(Boolean.TRUE);
            });
        }
    }

    public void showInterstitialAd(int position, IAdCallback callback) {
        showAndClose(callback);
    }

    public void showBannerAd(int position, IAdCallback callback) {
        showAndClose(callback);
    }

    private void showAndClose(IAdCallback callback) {
        if (show(callback)) {
            new Handler(Looper.getMainLooper()).post(callback::onAdClose);
        }
    }

    private boolean show(IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(1002, "sdk is not initialized");
            return false;
        }
        callback.onAdShow();
        return true;
    }
}
