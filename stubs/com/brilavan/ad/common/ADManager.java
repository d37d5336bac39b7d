// Stand-in for the ad aggregation SDK's manager (vendor SDK, not served): it holds the app's
// ad-param callback and tells it each status change and open result of an ad.
package com.brilavan.ad.common;

import ad.manager.core.AdError;

public class ADManager {
    private static final ADManager INSTANCE = new ADManager();

    private volatile oOooooo0 paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(oOooooo0 callback) {
        paramCallback = callback;
    }

    void onStatusChanged(ADParam param, int status) {
        oOooooo0 callback = paramCallback;
        if (callback != null) {
            callback.ooOO0oO(param, status);
        }
    }

    void onOpenResult(ADParam param, ADDefine.ADResult result, AdError error) {
        oOooooo0 callback = paramCallback;
        if (callback != null) {
            callback.oOoOO00O(param, result, error);
        }
    }

    void onShown(ADParam param) {
        oOooooo0 callback = paramCallback;
        if (callback != null) {
            callback.oOooooo0(param);
        }
    }

    void onClicked(ADParam param) {
        oOooooo0 callback = paramCallback;
        if (callback != null) {
            callback.oO0O0oo0(param);
        }
    }

    /** The app's listener of ad params: open result, show, status change, click. */
    public interface oOooooo0 {
        void oOoOO00O(ADParam param, ADDefine.ADResult result, AdError error);

        void oOooooo0(ADParam param);

        void ooOO0oO(ADParam param, int status);

        void oO0O0oo0(ADParam param);
    }
}
