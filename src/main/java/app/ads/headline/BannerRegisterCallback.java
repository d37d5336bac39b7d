/*
 * Keeps a banner's load listener and SDK ad so that, when oOooooo0 is called with the rendered
 * container and its clickable views, the ad registers them. Registration uses a
 * BannerInteractionListener that reports back to the same listener's param.
 */
package app.ads.headline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

public class BannerRegisterCallback implements NativeData.oO0O0oo0 {
    final BannerLoadListener loadListener;
    private final TTNativeAd ad;

    public BannerRegisterCallback(BannerLoadListener listener, TTNativeAd ad) {
        this.loadListener = listener;
        this.ad = ad;
    }

    @Override
    public void oOooooo0(ViewGroup container, List <View> clickableViews, FrameLayout.LayoutParams layoutParams) {
        // The same list serves as both click views and creative-click views;
        // BannerInteractionListener reports both as a click.
        ad.registerViewForInteraction(
                container,
                clickableViews,
                clickableViews,
                new BannerInteractionListener(this)
        );
    }
}
