// Stand-in for the ad network SDK's init and version entry, which no registry here serves.
package mobi.oneway.export;

import android.content.Context;
import android.text.TextUtils;

public class OnewaySdk {

    private static String appId;

    public static void init(Context context, String appId) {
        OnewaySdk.appId = appId;
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(appId);
    }

    public static String getVersion() {
        return "stand-in-1.0";
    }
}
