/*
 * Forwards the SDK's interaction events for a native banner to the ADParam of the load that
 * produced it. The ADParam is reached through the register callback's BannerLoadListener. Both
 * click callbacks report the same click, and a show reports open success and then the show event.
 */
package app.ads.headline;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;

import app.sdk.base.util.common.AdLogUtil;

public class BannerInteractionListener implements TTNativeAd.AdInteractionListener {
    /**
     * Used only to reach loadListener.param, which every callback here reports to.
     */
    private final BannerRegisterCallback registerCallback;

    public BannerInteractionListener(BannerRegisterCallback callback) {
        this.registerCallback = callback;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
        registerCallback.loadListener.param.onClicked();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
        registerCallback.loadListener.param.onClicked();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNative  Native banner open");
        // Open success comes before the show event on each show callback.
        registerCallback.loadListener.param.openSuccess();
        registerCallback.loadListener.param.onADShow();
    }
}
