/*
 * Lazily created singleton that passes an app id to OnewaySdk.init and reports a fixed network
 * name and the SDK's version string.
 */
package mobi.oneway.topon;

import android.content.Context;

import mobi.oneway.export.OnewaySdk;

public class OnewayManager {

    private static OnewayManager instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized OnewayManager getInstance() {
        if (instance == null) {
            instance = new OnewayManager();
        }
        return instance;
    }

    public void initOnewaySdk(Context context, String appId) {
        OnewaySdk.init(context, appId);
    }

    public String getNetworkName() {
        return "Oneway";
    }

    public String getPlatformVersion() {
        return OnewaySdk.getVersion();
    }
}
