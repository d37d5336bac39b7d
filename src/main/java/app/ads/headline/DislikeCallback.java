/*
 * Relays dislike-dialog events for a banner. A selected reason closes the banner through the
 * loader, showing the dialog counts as an ad show, and cancelling does nothing.
 */
package app.ads.headline;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    private final BannerLoadListener loadListener;

    public DislikeCallback(BannerLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // closeBanner also clears bannerEnabled, so a banner load still in flight will not attach.
        loadListener.loader.closeBanner(loadListener.param);
    }

    @Override
    public void onShow() {
        loadListener.param.onADShow();
    }

    @Override
    public void onCancel() {
        // 取消不处理
    }
}
