// Stand-in for the ad network SDK's splash ad, which no registry here serves: no network, the ad is
// one plain View. A load answers on the main looper's next turn, as a network would, and a shown ad
// finishes on a later turn.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.OnewaySdk;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {

    private final Activity activity;
    private final OWSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private View adView;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadSplashAd() {
        handler.post(() -> {
            if (OnewaySdk.isInitialized()) {
                ready = true;
                listener.onAdReady();
            } else {
                listener.onAdError(OnewaySdkError.SDK_NOT_INITIALIZED, "sdk is not initialized");
            }
        });
    }

    public void showSplashAd(ViewGroup container) {
        if (!ready) {
            listener.onAdError(OnewaySdkError.AD_NOT_READY, "splash ad is not ready");
            return;
        }
        adView = new View(activity);
        adView.setOnClickListener(v -> listener.onAdClick());
        container.addView(adView);
        listener.onAdShow();
        handler.post(() -> {
            removeView();
            listener.onAdFinish();
        });
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
        removeView();
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
