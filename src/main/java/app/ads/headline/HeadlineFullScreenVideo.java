/*
 * Loads full-screen video ads through the ad SDK and shows them later on the container's activity.
 * Each loaded ad is kept in a SparseArray keyed by the ADParam id. loadAd must run, and its
 * onFullScreenVideoAdLoad callback must fire, before showVideo can find an ad; until then
 * showVideo only logs. Load failure is reported on the ADParam in onError, while success is
 * reported only once the SDK says the video is cached. Closing a shown ad removes its cache entry,
 * so a new load is needed for the next show.
 */
package app.ads.headline;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADParam;

import ad.manager.core.AdContainer;
import ad.manager.core.AdSdkManager;
import app.sdk.util.common.tools.AdConfig;
import app.sdk.util.common.tools.AdLogUtil;
import app.sdk.util.common.tools.ScreenUtils2;

public class HeadlineFullScreenVideo {
    public int imageWidth;
    public int imageHeight;
    /**
     * Holds at most one ad per ADParam id; a later load for the same id replaces the earlier
     * entry.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    public static SparseArray getAdCache(HeadlineFullScreenVideo video) {
        return video.adCache;
    }

    /**
     * Needs a cached ad for this id and a container with a live activity; if either is missing it
     * only logs and reports nothing to the ADParam.
     */
    public void showVideo(final ADParam adParam, final AdContainer adContainer) {
        TTFullScreenVideoAd ttFullScreenVideoAd = adCache.get(adParam.getId());
        if (ttFullScreenVideoAd != null) {
            if (adContainer != null && adContainer.getActivity() != null) {
                // The listener is attached before showFullScreenVideoAd so the show, click and
                // close callbacks reach this ADParam.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    public void onAdShow() {
                        adParam.onADShow();
                    }

                    public void onAdVideoBarClick() {
                        Toast.makeText(AdSdkManager.getSdkManager().getApplication(),
                                "开始下载...", Toast.LENGTH_SHORT).show();
                        adParam.onClicked();
                    }

                    // Success is reported first, then the cache entry is dropped, then the status
                    // is set to closed, so each loaded ad is shown at most once.
                    public void onAdClose() {
                        AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onAdClose");
                        adParam.openSuccess();
                        getAdCache(HeadlineFullScreenVideo.this).remove(adParam.getId());
                        adParam.setStatusClosed();

                    }

                    public void onVideoComplete() {
                        AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onVideoComplete");

                    }

                    public void onSkippedVideo() {
                        AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onSkippedVideo");
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(adContainer.getActivity());
            } else {
                AdLogUtil.i(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  adContainer is null or activity is null");
            }
        } else {
            AdLogUtil.i(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  openPlaqueVideo : TTFullScreenVideoAd == null  请先加载广告");
        }
    }

    /**
     * Drops the cached ad for this id without showing it; a later showVideo for the id then only
     * logs.
     */
    public void removeAd(ADParam adParam) {
        this.adCache.remove(adParam.getId());
    }

    public void loadAd(final ADParam adParam) {
        Activity activity = AdSdkManager.getSdkManager().getActivity2();
        this.loadImageSize(activity);
        AdLogUtil.v(HeadlineAdapter.TAG,
                "HeadlinePlaqueVideo  NativeInterstitial    " +
                        "adParam.getId:" + adParam.getId());


        // The slot asks for up to two ads, with the image size just read from the app's ad config.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(2)
                .build();

        TTAdSdk.getAdManager().createAdNative(AdSdkManager.getSdkManager().getApplication()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  errorCode" + errorCode + "loadVideo : onError" + errorMsg);
                adParam.setStatusLoadFail( errorCode +"", errorMsg);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The request_id from the ad's media extras is copied to the ADParam only when it
                // is present and non-empty.
                if(ad!=null&&ad.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))){
                    adParam.setExtraInfo("request_id", (String) ad.getMediaExtraInfo().get("request_id"));

                }
                AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  loadInterstitial : onIsReady");
                // Stores the ad under the param id so showVideo can find it; the load status is
                // not changed here.
                getAdCache(HeadlineFullScreenVideo.this).put(adParam.getId(), ad);


            }

            @Override
            public void onFullScreenVideoCached() {
            }

            // Marks the load successful only after the video is cached, so callers that wait for
            // success can show it right away.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLogUtil.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  loadInterstitial : onFullScreenVideoCached 有参数");
                adParam.setStatusLoadSuccess();

            }
        });
    }


    /**
     * Reads the width and height from the ad config so the next AdSlot uses the current values.
     */
    public void loadImageSize(Activity activity) {
        AdConfig adconfigBean =  ScreenUtils2.getAdConfig(AdSdkManager.getSdkManager().getApplication());
        imageWidth = adconfigBean.getWidth();
        imageHeight = adconfigBean.getHeight();
    }


}
