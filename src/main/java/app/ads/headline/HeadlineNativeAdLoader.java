/*
 * Loads and shows TTAdSdk native ads for three placements: an interstitial popup, a splash screen
 * and a bottom banner. Results wait in SparseArrays keyed by the ADParam id until the matching
 * show method takes them, so loadNativeInterstitial must finish before showInterstitial, and
 * loadSplashFeedAd with its image download before showSplashAd. Interstitial and splash loads
 * report through setStatusLoadSuccess or setStatusLoadFail. Banner loading goes to
 * BannerLoadListener, which reports openSuccess or openFail and stores the shown wrapper for
 * closeBanner. The shared adWidth and adHeight fields are set by the latest interstitial load and
 * read by showInterstitial.
 */
package app.ads.headline;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.nat.NativeData;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdContainer;
import ad.manager.core.AdSdkManager;
import ad.nativead.ui.NativeAdData;
import ad.nativead.ui.NativeAdPopupView;
import app.sdk.base.util.common.AdConfig;
import app.sdk.base.util.common.AdLogUtil;
import app.sdk.base.util.common.ScreenUtils2;
import app.sdk.base.util.view.AdViewUtil;
import app.sdk.base.util.view.DensityUtils;
import app.sdk.base.util.image.ImageLoader2;

public class HeadlineNativeAdLoader {
    /**
     * Filled by loadNativeInterstitial and removed by showInterstitial.
     */
    public SparseArray<NativeAdData> nativeDataMap = new SparseArray<>();
    /**
     * Pixel width from computeAdWidth; the interstitial uses 80 percent of it.
     */
    public int adWidth;
    /**
     * Set on each interstitial load to 52 dp in pixels plus the scaled image height; stays -1
     * until the first load succeeds.
     */
    public int adHeight = -1;
    /**
     * Splash ad, stored only after its image has downloaded, and read together with adImages.
     */
    public SparseArray<TTNativeAd> feedAds = new SparseArray<>();
    /**
     * Splash bitmap for the ad under the same id in feedAds.
     */
    public SparseArray<Bitmap> adImages = new SparseArray<>();
    /**
     * Cleared by closeBanner and set again by loadNativeBanner; BannerLoadListener attaches a
     * banner only while it is true.
     */
    public boolean bannerEnabled = true;
    /**
     * Entries are added by BannerLoadListener and removed by closeBanner.
     */
    public SparseArray<FrameLayout> bannerContainers=new SparseArray<>();//banner展示view

    /**
     * Requests one native interaction ad; on success it stores the ad's NativeAdData under the
     * param id and sets adHeight for the popup.
     */
    public void loadNativeInterstitial(ADParam param) {
        AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  load NativeIntersitial    adParam.getId:"+param.getId());
        // Runs first because the success callback scales the image height by adWidth.
        computeAdWidth();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(param.getCode())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkManager.getSdkManager().getApplication());
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String  errorMsg) {
                AdLogUtil.error(HeadlineAdapter.TAG,"HeadlineNative  plaque errorCode="+ errorCode+" Msg="+ errorMsg);
                param.setStatusLoadFail(String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onNativeAdLoad(List< TTNativeAd > ttNativeAds) {
                // Reported before the list is checked, so an empty result still counts as data
                // received.
                param.onDataLoaded();
                if(ttNativeAds==null||ttNativeAds.size()<=0||ttNativeAds.get(0)==null){
                    AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Plaque data is null");
                    param.setStatusLoadFail("","Plaque data is null");
                    return;
                }

                TTNativeAd ttNativeAd = ttNativeAds.get(0);
                // The request id is copied only when the extra-info map holds a non-empty string
                // under request_id.
                if(ttNativeAd!=null&&ttNativeAd.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get("request_id"))){
                    param.setExtraInfo("request_id",(String) ttNativeAd.getMediaExtraInfo().get("request_id"));
                }
                NativeAdData nativeAdData = new NativeAdData(AdSdkManager.getSdkManager().getApplication(),param);
                nativeAdData.setData(ttNativeAd);
                nativeAdData.setLogoBitmap(ttNativeAd.getAdLogo());
                nativeAdData.setTitle(ttNativeAd.getTitle());
                nativeAdData.setDesc(ttNativeAd.getDescription());
                nativeAdData.setButtonText(ttNativeAd.getButtonText());
                nativeAdData.setIconUrl(ttNativeAd.getIcon().getImageUrl());
                // 设置渲染形式为单图
                nativeAdData.setRenderType("SignleImg");
                // Null images are skipped; only the first ad's image list is read.
                List <String  > imageUrls=new ArrayList <String >();
                for (TTImage ttImage:ttNativeAds.get(0).getImageList()){
                    if(ttImage!=null){
                        imageUrls.add(ttImage.getImageUrl());
                    }
                }
                nativeAdData.addImages(imageUrls);
                // When the popup registers its views, the ad tracks them and forwards clicks and
                // shows to this param.
                nativeAdData.setRegisterListener(new NativeData.oO0O0oo0() {
                    @Override
                    public void oOooooo0(ViewGroup container,
                                        List <View> clickViews, FrameLayout.LayoutParams layoutParams) {
                        List<View> clickableViews = clickViews;
                        ttNativeAd.registerViewForInteraction(container, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                param.onClicked();
                                AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Plaque clicked");
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                param.onClicked();
                                AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Plaque clicked");
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                param.onADShow();
                                AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Plaque open success");
                            }
                        });
                    }
                });

                // Stays -2 when the ad has no image list or an empty one.
                int height = -2;
                if(ttNativeAd.getImageList()!=null&&ttNativeAd.getImageList().size()>0){
                    // Scales to 80 percent of adWidth while keeping the first image's aspect
                    // ratio: with adWidth 1000 and a 690x345 image, 1000 * 0.8 * 345 / 690 = 400.
                    height = (int) (adWidth * 0.8 * ttNativeAd.getImageList().get(0).getHeight() / ttNativeAd.getImageList().get(0).getWidth());
                }

                AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Plaque load success");
                // 52 dp in pixels is added to the image height; the field is shared, so the latest
                // load sets the height for every interstitial shown after it.
                adHeight = DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),52) + height;
                nativeDataMap.put(param.getId(),nativeAdData);

                // The listener registered here destroys the SDK ad when the param invokes it.
                param.setmNativeDataColseListener(new ADParam.oOoOO00O() {
                    @Override
                    public void oOooooo0() {
                        if (ttNativeAd!=null){
                            ttNativeAd.destroy();
                        }
                    }
                });

                // Reported only after the data is stored, so a show triggered by this signal finds
                // it.
                param.setStatusLoadSuccess();
            }
        });
    }

    /**
     * Marks a load successful without storing anything.
     */
    public void reportLoadSuccess(ADParam param) {
        param.setStatusLoadSuccess();
    }


    /**
     * Shows the splash only when both the ad and its bitmap are stored for this id.
     */
    public void showSplashAd(ADParam param,AdContainer adContainer) {
        if(adContainer==null||adContainer.getActivity()==null){
            AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Splash open failed,adContainer is null");
            param.openFail("","adContainer is null");
            return;
        }

        if(feedAds.get(param.getId())!=null&&adImages.get(param.getId())!=null){
            HeadlineSplashAd.getInstance().showSplash(adContainer,feedAds.get(param.getId()),param,adImages.get(param.getId()));
        }else{
            AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  Splash open failed,splash data is null");
            param.openFail("","Splash data is null");
        }
        // Reached on both success and failure once a container with an activity is present, so
        // each splash load is shown at most once.
        feedAds.remove(param.getId());
        adImages.remove(param.getId());

    }

    /**
     * Reports an open followed at once by a close.
     */
    public void reportOpenAndClose(ADParam param1) {
        param1.openSuccess();
        param1.setStatusClosed();
    }

    public void reportSplashClosed(ADParam param) {
        // Open success is reported only if HeadlineSplashAd marked the ad shown; the singleton is
        // reset before the close so this splash's state does not carry into the next.
        if(HeadlineSplashAd.getInstance().adShown){
            param.openSuccess();
        }
        HeadlineSplashAd.getInstance().reset();
        param.setStatusClosed();
    }

    /**
     * Reports the close, empties and recycles the stored wrapper, and stops banners from attaching
     * until loadNativeBanner runs again.
     */
    public void closeBanner(ADParam param) {
        param.setStatusClosed();
        FrameLayout frameLayout = bannerContainers.get(param.getId());
        if(frameLayout!=null){
            frameLayout.removeAllViews();
            AdViewUtil.recycleView(frameLayout);
        }

        bannerContainers.remove(param.getId());
        // The flag is shared, so this also stops a banner load still in progress under any id.
        bannerEnabled = false;
    }

    /**
     * Requests a feed ad sized to the screen orientation, then downloads its first image; load
     * success is reported only after the bitmap arrives.
     */
    public void loadSplashFeedAd(ADParam param) {
        // Starts as the portrait size; the branch below overwrites it either way.
        int adWidth =1080;
        int adHeight =1920;
        if(AdViewUtil.isPortrait(AdSdkManager.getSdkManager().getApplication())){
            adWidth = 1080;
            adHeight = 1920;
        }else{
            adWidth = 1920;
            adHeight = 1080;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(param.getCode())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkManager.getSdkManager().getApplication());
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogUtil.error(HeadlineAdapter.TAG,"HeadlineNative  load natvie splash Ad error.Msg="+message);
                param.setStatusLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List <TTFeedAd> adList) {
                param.onDataLoaded();
                if (adList == null || adList.isEmpty()||adList.get(0)==null) {
                    AdLogUtil.error(HeadlineAdapter.TAG,"HeadlineNative  Ad data is null");
                    param.setStatusLoadFail("","Ad data is null");
                    return;
                }
                AdLogUtil.info(HeadlineAdapter.TAG,"HeadlineNative  natvie splash Ad load success");
                TTNativeAd ad = adList.get(0);
                String imageUrl=null;
                // Needs an image list whose first entry has a URL; otherwise the load fails
                // without a download.
                if(ad.getImageList()!=null&&ad.getImageList().size()>0&&ad.getImageList().get(0).getImageUrl()!=null){
                    imageUrl=ad.getImageList().get(0).getImageUrl();
                    ImageLoader2.getInstance().loadImage(AdSdkManager.getSdkManager().getApplication(),
                            imageUrl,new ImageLoader2.ImageLoader() {
                        @Override
                        public void onFail(String url, String message) {
                            AdLogUtil.error(HeadlineAdapter.TAG,"HeadlineNative  Splash picture is null");
                            // A failed download fails the load, and nothing is stored for
                            // showSplashAd.
                            param.setStatusLoadFail("","Splash picture load failed");
                        }

                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            if(ad!=null&&ad.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))){
                                param.setExtraInfo("request_id",(String) ad.getMediaExtraInfo().get("request_id"));
                            }
                            // The ad and bitmap are stored together so showSplashAd finds both.
                            feedAds.put(param.getId(),ad);
                            adImages.put(param.getId(),bitmap);
                            param.setStatusLoadSuccess();
                        }
                    });
                }else{
                    param.setStatusLoadFail("","Image Url is null");
                }

            }
        });
    }

    public void computeAdWidth() {
        //广告宽度取最大广告宽度，但不超过屏幕宽度
        AdConfig adConfig = ScreenUtils2.getAdConfig(AdSdkManager.getSdkManager().getApplication());
        adWidth = adConfig.getMaxAdWidth();
        // For a maximum ad width of 1200 and a screen of 1080, adWidth becomes 1080.
        if (adWidth > adConfig.getScreenWidth())
            adWidth = adConfig.getScreenWidth();
    }
    /**
     * Shows the stored interstitial as a NativeAdPopupView sized at 80 percent of adWidth by the
     * shared adHeight.
     */
    public void showInterstitial(ADParam param,AdContainer adContainer) {
        NativeAdData nativeAdData = nativeDataMap.get(param.getId());
        // Removed before any check, so a failed show still uses up the loaded ad.
        nativeDataMap.remove(param.getId());
        if(nativeAdData==null){
            param.openFail("","Plaque data is null");
            return;
        }

        if(adContainer==null||adContainer.getActivity()==null){
            param.openFail("","container is null or activity is null");
            return;
        }
        // This local hides the field: with adWidth 1080 the popup is 864 pixels wide.
        int adWidth = (int) (this.adWidth * 0.8);
        NativeAdPopupView nativeAdPopupView = new NativeAdPopupView(adContainer.getActivity());
        nativeAdPopupView.bind(nativeAdData, adWidth,adHeight);
        // Open success and close are both reported when the popup is closed, not when it appears.
        nativeAdPopupView.setClickCloseListener(new NativeAdPopupView.ClickCloseListener() {
            @Override
            public void onClose() {
                param.openSuccess();
                param.setStatusClosed();
            }
        });
        List<View> views = new ArrayList<>();
        // The popup itself is the only clickable view handed to registration.
        views.add(nativeAdPopupView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
        params.gravity = Gravity.CENTER;
        nativeAdData.registerView(nativeAdPopupView, views, null);
    }

    /**
     * Sets bannerEnabled again so a banner closed earlier can show, then requests one banner ad.
     * BannerLoadListener handles the result with this loader, the param and the container.
     */
    public void loadNativeBanner(ADParam param, AdContainer adContainer) {
            bannerEnabled = true;
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(param.getCode())
                    .setAdCount(1)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(690, 690)
                    .setNativeAdType(AdSlot.TYPE_BANNER)
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkManager.getSdkManager().getApplication());
            mTTAdNative.loadNativeAd(slot, new BannerLoadListener(this, param, adContainer));
        }

}
