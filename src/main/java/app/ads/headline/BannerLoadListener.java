/*
 * Receives the result of a native banner request and turns the first returned ad into a
 * NativeAdData. While the loader still allows banners, it builds a bottom-aligned card from that
 * data and attaches it. A failure at any step ends in param.openFail. Success ends in
 * param.openSuccess, after the wrapping FrameLayout is stored in loader.bannerContainers under the
 * param id, where closeBanner later finds it. The listener passes itself to BannerRegisterCallback
 * and DislikeCallback, which read its loader and param fields. If closeBanner has cleared
 * bannerEnabled, the ad data is built but neither attached nor reported.
 */
package app.ads.headline;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADParam;

import java.util.List;

import ad.manager.core.AdContainer;
import ad.manager.core.AdSdkManager;
import ad.nativead.ui.NativeAdCardView;
import ad.nativead.ui.NativeAdData;
import app.sdk.base.util.common.AdLogUtil;
import app.sdk.base.util.view.DensityUtils;

public class BannerLoadListener implements TTAdNative.NativeAdListener {
    /**
     * Read by DislikeCallback to call closeBanner, and here for bannerEnabled and
     * bannerContainers.
     */
    final HeadlineNativeAdLoader loader;
    /**
     * Receives every status report for this banner, including clicks and shows relayed by
     * BannerInteractionListener.
     */
    final ADParam param;
    private final AdContainer container;

    public BannerLoadListener(HeadlineNativeAdLoader loader, ADParam param, AdContainer container) {
        this.loader = loader;
        this.param = param;
        this.container = container;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        param.openFail(String.valueOf(errorCode), errorMsg);
        AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,errorCode=" + errorCode + ",errorMsg=" + errorMsg);
    }
    @Override
    public void onNativeAdLoad(List <TTNativeAd> ads) {
        // Reported before the list is checked, so an empty result still counts as data received.
        param.onDataLoaded();
        if (ads == null || ads.size() <= 0 || ads.get(0)==null) {
            param.openFail("","Native banner load failed,data return empty");
            AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,data return empty");
            return;
        }
        TTNativeAd ad = ads.get(0);
        // The request id is copied only when the extra-info map exists and holds a non-empty
        // string under request_id.
        if(ad!=null&&ad.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))){
            param.setExtraInfo("request_id",(String) ad.getMediaExtraInfo().get("request_id"));
            AdLogUtil.debug(HeadlineAdapter.TAG, "HeadlineExpress 请求成功3"+(String) ad.getMediaExtraInfo().get("request_id"));
        }

        NativeAdData nativeAdData = new NativeAdData(AdSdkManager.getSdkManager().getApplication(),param);
        nativeAdData.setData(ad);
        nativeAdData.setLogoBitmap(ad.getAdLogo());
        nativeAdData.setTitle(ad.getTitle());
        nativeAdData.setDesc(ad.getDescription());
        nativeAdData.setButtonText(ad.getButtonText());
        // The ad's own icon is used when it has a URL, otherwise the first entry of the image
        // list; with neither, the banner fails to open.
        TTImage iconImg = null;
        if(ad.getIcon()!=null&&ad.getIcon().getImageUrl()!=null){
            iconImg=ad.getIcon();
        }else{
            if(ad.getImageList()==null||ad.getImageList().size()<=0||ad.getImageList().get(0)==null){
                param.openFail("","Native banner icon url is empty");
                AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner icon url is empty");
                return;
            }
            iconImg = ad.getImageList().get(0);
        }
        nativeAdData.setIconUrl(iconImg.getImageUrl());
        // Click and show tracking is wired through this callback, which keeps this listener and
        // the ad.
        nativeAdData.setRegisterListener(new BannerRegisterCallback(this, ad));

        if(loader.bannerEnabled){
            NativeAdCardView nativeAdCardView = new NativeAdCardView(AdSdkManager.getSdkManager().getApplication());
            nativeAdCardView.bindData(nativeAdData, false, false);
            // The dislike dialog is built on the container's activity when a container was given,
            // otherwise on the SDK manager's getActivity2().
            TTAdDislike dislikeDialog = ad.getDislikeDialog(container != null ? container.getActivity() : AdSdkManager.getSdkManager().getActivity2());
            dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(this));
            // The card's close control opens the dislike dialog instead of closing at once; a
            // choice made there reaches closeBanner through DislikeCallback.
            nativeAdCardView.setClickCloseListener(new NativeAdCardView.OnCloseClickListener() {
                @Override
                public void onClose() {
                    dislikeDialog.showDislikeDialog();
                }
            });
            FrameLayout frameLayout = new FrameLayout(AdSdkManager.getSdkManager().getApplication());
            // Full width (-1 is MATCH_PARENT) and 50 dp tall, pinned to the bottom centre of the
            // wrapper.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),50));
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            frameLayout.addView(nativeAdCardView, params);

            if(container!=null){
                container.addADView(frameLayout,"natBanner");
            }else{
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1,-2);
                params2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                AdSdkManager.getSdkManager().getActivity2().addContentView(frameLayout,params);
                AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNative  container is null " );
            }
            // Keyed by param id so closeBanner can find and recycle this wrapper; a later banner
            // with the same id replaces the entry.
            loader.bannerContainers.put(param.getId(),frameLayout);
            param.openSuccess();
        }
    }

}
