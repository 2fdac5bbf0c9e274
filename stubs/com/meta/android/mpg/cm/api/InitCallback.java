// Stand-in for the ad SDK's init callback, which no registry here serves.
package com.meta.android.mpg.cm.api;

public interface InitCallback {

    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
