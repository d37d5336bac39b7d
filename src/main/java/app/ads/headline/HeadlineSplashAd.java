/*
 * Shows one native feed ad as a full-screen splash, in one of two ways. loadSplash builds the
 * views inside the SDK manager's "splash" layout, checks the ids, starts the SDK, requests one ad,
 * downloads its first image and then calls showAd. showSplash takes an ad and bitmap that are
 * already loaded, together with an ADParam, and places the views in the given AdContainer.
 * rootLayout works as a busy flag: initViews refuses to run while it is set, and finishAd ends
 * each splash by reporting the outcome and calling reset, which clears it. The splash ends when
 * the countdown finishes or when the countdown view is clicked to skip.
 */
package app.ads.headline;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADParam;

import java.util.List;

import ad.manager.core.AdContainer;
import ad.manager.core.AdSdkManager;
import app.sdk.res.values.ids.DrawableIds;
import app.sdk.res.values.ids.LayoutIds;
import app.sdk.res.values.ids.ResourceIds;
import app.sdk.util.common.image.ImageLoader;
import app.sdk.util.common.log.AdLogUtil;
import app.sdk.util.common.view.AdViewUtil;
import app.sdk.util.ui.config.AdConfig;

public class HeadlineSplashAd {
    /**
     * Set by loadAd and used as the id in splashTrack events whenever no adParam is attached.
     */
    public String codeId;
    public ImageView adImage, portraitImage, appInfoView, appIcon, adLogo, skipIcon;
    public TextView appNameView;
    /**
     * Holds the fallback view from AdConfig.getSplashView; it is made invisible once showAd has
     * real content.
     */
    public RelativeLayout adContainer;
    public RelativeLayout rootLayout;   // 开屏广告布局父容器
    /**
     * Drives how long the splash stays up and also serves as the skip button.
     */
    public TTCountDownView countDownView = null;

    /**
     * Taken from the activity orientation in initViews; it selects the image size requested in
     * loadAd and the layout used in showAd.
     */
    public boolean vertical;

    /**
     * Set only by showSplash; while it is null, events are recorded through ADParam.splashTrack by
     * code id.
     */
    public ADParam adParam = null;

    public static HeadlineSplashAd instance = null;

    /**
     * The constructor itself publishes the object as the shared instance, so any new instance
     * replaces the previous one.
     */
    public HeadlineSplashAd() {
        instance = this;
    }

    public static HeadlineSplashAd getInstance() {
        if (instance == null) {
            new HeadlineSplashAd();
        }
        return instance;
    }

    /**
     * Becomes true once the views are built; the skip button passes it to finishAd, so a skip
     * counts as success while it is true.
     */
    public boolean adShown = false;


    public void loadSplash(String adCode, String appId, String phoneTp) {
        AdLogUtil.info("SHLogUtil", "头条开屏");
        // initViews returns false while an earlier splash still owns rootLayout, so this load is
        // dropped without any report.
        boolean flg = initViews(AdSdkManager.getSdkManager().getActivity2(), null);
        if (!flg) {
            return;
        }
        adShown = true;
        AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNativeSplash appId=" + appId + " codeId=" + adCode);
        // On failure, checkIds has already ended the splash through finishAd, which removes the
        // views inflated just above.
        if (!checkIds(adCode, appId)) {
            if (adParam != null) {
                adParam.openFail("", "AppId or code is empty");
                adParam.setStatusClosed();
            }
            return;
        }
        // init does nothing after its first call, so the SDK is set up at most once across many
        // splashes.
        HeadlineSdkInit.getInstance().init(appId);
        loadAd(AdSdkManager.getSdkManager().getActivity2(), adCode);
    }

    public void showSplash(AdContainer adContainers, TTNativeAd tt, ADParam adP, Bitmap bp) {
        // Unlike loadSplash, a busy rootLayout here is reported to adP as a failure, and adP is
        // closed.
        boolean iniFlg = initViews(adContainers.getActivity(), adContainers);
        if (!iniFlg) {
            adP.openFail("", "init ui failed");
            adP.setStatusClosed();//关闭广告
            return;
        }
        adShown = true;
        // adParam is stored before showAd so that the show and click callbacks report through it.
        adParam = adP;
        showAd(adContainers.getActivity(), tt, bp);
    }


    public final boolean checkIds(String codeId, String appId) {
        if (codeId == null || codeId.length() == 0 || appId == null || appId.length() == 0) {
            finishAd(false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Detaches the layout and stops the countdown; clearing rootLayout lets initViews build the
     * next splash.
     */
    public void reset() {
        adShown = false;
        //广告容器移除重置
        AdViewUtil.removeFromParent(rootLayout);
        if (countDownView != null) {
            countDownView.stopCountDown();
        }
        rootLayout = null;
        adParam = null;
    }

    public final void loadImage(final Activity mActivity, final TTNativeAd ad) {
        AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNativeSplash 开始加载图片");
        // Only the first image of the ad is used; if the download fails, the splash ends as a
        // failure.
        ImageLoader.getInstance().loadImage(mActivity, ad.getImageList().get(0).getImageUrl(), new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                showAd(mActivity, ad, bitmap);
                AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNativeSplash 加载图片成功");
            }

            @Override
            public void onFailed(String url, String error) {
                AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNativeSplash Ad picture is null");
                finishAd(false);
            }
        });
    }

    //获取apk的app_name
    public final String getAppName(final Activity ctx) {
        String appName = "";
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = ctx.getPackageManager();
            applicationInfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        appName = pm.getApplicationLabel(applicationInfo).toString();
        return appName;
    }

    public final void handleClick(ADParam ttParam) {
        AdLogUtil.debug(HeadlineAdapter.TAG, "HeadlineNativeSplash clickedAD");
        if (ttParam != null) {
            ttParam.onClicked();
        } else {
            // Without an adParam, the click is recorded only against the code id.
            ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, codeId);
        }
    }

    //设置跳过点击事件
    public final void bindSkipClick() {
        // A tap on the countdown view acts as skip; it ends the splash as a success whenever
        // adShown is true.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAd(adShown);
            }
        });
    }

    //获取apk的icon
    public final Bitmap getAppIcon(final Activity ctx) {
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = ctx.getPackageManager();
            applicationInfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable icon = pm.getApplicationIcon(applicationInfo);
        // Icons that are not BitmapDrawables, such as adaptive or vector icons, are drawn into a
        // new ARGB_8888 bitmap at their intrinsic size.
        if (!(icon instanceof BitmapDrawable)) {
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(),
                    icon.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } else {
            return ((BitmapDrawable) icon).getBitmap();
        }
    }

    public final void loadAd(final Activity mActivity, final String adCode) {
        AdSlot adSlot;
        // Portrait requests 1080x1920 images and landscape requests 1920x1080; either way only one
        // ad is requested.
        if (vertical) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCode)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setAdCount(1)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCode)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .setAdCount(1)
                    .build();
        }
        codeId = adCode;
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNativeSplash load natvie splash Ad error." + "Msg=" + s);
                finishAd(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // LOADDATA is tracked for every response before its content is checked.
                ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADDATA, adCode);
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    AdLogUtil.error(HeadlineAdapter.TAG, "HeadlineNativeSplash Ad data is null");
                    finishAd(false);
                    return;
                }
                AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNativeSplash natvie splash Ad load success");
                final TTNativeAd ttNativeAd = list.get(0);
                // An ad with no image or a null URL starts no download and does not call finishAd,
                // so the splash stays until the countdown finishes and ends it as a success.
                if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0) {
                    if (ttNativeAd.getImageList().get(0).getImageUrl() != null) {
                        loadImage(mActivity, ttNativeAd);
                        if (adParam == null) { //自加载
                            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADSUCC, adCode);
                        }
                    }
                }
            }
        });
    }

    public final void handleShow(ADParam ttParam) {
        AdLogUtil.debug(HeadlineAdapter.TAG, "HeadlineNativeSplash showAD");
        // Also sets adShown, so a skip after this point reports success.
        adShown = true;
        if (ttParam != null) {
            ttParam.onADShow();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, codeId);
        }
    }

    /**
     * 验证并展示广告
     *
     * @param mActivity
     * @param ad
     * @param bitmap
     */
    public final void showAd(final Activity mActivity, final TTNativeAd ad, Bitmap bitmap) {
        // A null rootLayout means the splash already ended, for example by the countdown, before
        // the image arrived, so the late image is dropped.
        if (rootLayout == null) {
            return;
        }
        // The countdown was already started in initViews and is started again here; bringToFront
        // keeps it above the image views.
        countDownView.startCountDown();
        countDownView.bringToFront();
        // In portrait with a square or wide image, the image is centered on a wallpaper background
        // at 90% of screen width, keeping its aspect ratio, and the app icon and name are shown.
        // In all other cases the image fills adImage. Example: a 1080-pixel-wide screen gives w =
        // 972, so a 1200x600 bitmap gets a height of 972*600/1200 = 486.
        if (vertical && bitmap.getHeight() <= bitmap.getWidth()) {
            rootLayout.setBackgroundResource(DrawableIds.ad_sh_wall);
            WindowManager wm = mActivity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int w = outMetrics.widthPixels * 9 / 10;
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    w,
                    w * bitmap.getHeight() / bitmap.getWidth());
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            portraitImage.setLayoutParams(rlp);
            portraitImage.setImageBitmap(bitmap);
            appInfoView.setVisibility(View.VISIBLE);
            appIcon.setImageBitmap(getAppIcon(mActivity));
            appNameView.setText(getAppName(mActivity));
        } else {
            adImage.setImageBitmap(bitmap);
        }
        // The fallback view is hidden now that the ad content is set, and the ad logo, skip icon
        // and countdown become visible.
        adContainer.setVisibility(View.INVISIBLE);
        adLogo.setVisibility(View.VISIBLE);
        skipIcon.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);
        // rootLayout is registered as both the container and the clickable view, so a tap anywhere
        // on the splash counts as an ad click.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                handleClick(adParam);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                handleClick(adParam);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                handleShow(adParam);
                AdLogUtil.info(HeadlineAdapter.TAG, "HeadlineNativeSplash 展示成功");
            }
        });
    }

    /**
     * Returns false, changing nothing, while a splash is active. Otherwise it inflates the layout
     * and attaches it to the given container, or to the SDK manager's "splash" layout at full size
     * (-1 is MATCH_PARENT). It then adds the fallback view, looks up the child views and wires up
     * the countdown.
     */
    public final boolean initViews(Activity mActivity, AdContainer adContainers) {
        //加载开屏布局文件
        if (rootLayout != null) {
            return false;
        }
        vertical = AdViewUtil.isPortrait(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        rootLayout = (RelativeLayout) inflater.inflate(LayoutIds.native_splash, null);
        if (adContainers != null) {
            adContainers.addADView(rootLayout, "splash");
        } else {
            AdSdkManager.getSdkManager().getAdLayout("splash").addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        adContainer = (RelativeLayout) rootLayout.findViewById(ResourceIds.ad_container);
        View view1 = AdConfig.getInstance().getSplashView(AdSdkManager.getSdkManager().getActivity2(), false);
        AdLogUtil.info(HeadlineAdapter.TAG, "rootContanier = " + (rootLayout == null) + "--+view1 = " + (view1 == null));
        adContainer.addView(view1);
        skipIcon = (ImageView) rootLayout.findViewById(ResourceIds.skip_icon);
        adLogo = (ImageView) rootLayout.findViewById(ResourceIds.ad_logo);
        countDownView = (TTCountDownView) rootLayout.findViewById(ResourceIds.count_down_view);
        adImage = (ImageView) rootLayout.findViewById(ResourceIds.ad_image);
        portraitImage = (ImageView) rootLayout.findViewById(ResourceIds.portrait_image);
        appInfoView = (ImageView) rootLayout.findViewById(ResourceIds.app_info);
        appIcon = (ImageView) rootLayout.findViewById(ResourceIds.app_icon);
        appNameView = (TextView) rootLayout.findViewById(ResourceIds.app_name);

        //设置开屏广告倒计时监听器
        countDownView.setCountDownTimerListener(new TTCountDownView.CountDownTimerListener() {
            @Override
            public void onCountDownStart() {
                AdLogUtil.debug(HeadlineAdapter.TAG, "HeadlineNativeSplash Start time Count");
            }

            @Override
            public void onCountDownFinish() {
                AdLogUtil.debug(HeadlineAdapter.TAG, "HeadlineNativeSplash Countdown time finish");
                // Reaching the end of the countdown is treated as a successful showing.
                finishAd(true);
            }
        });
        bindSkipClick();
        countDownView.startCountDown();
        countDownView.bringToFront();
        // The countdown runs from here, but its view, the logo and the skip icon stay hidden until
        // showAd reveals them.
        countDownView.setVisibility(View.INVISIBLE);
        adLogo.setVisibility(View.INVISIBLE);
        skipIcon.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Reports the outcome through adParam and closes it; without an adParam, every outcome, even
     * success, is tracked as LOADFAIL. reset then clears adParam and rootLayout, so a later call
     * finds no adParam.
     */
    public final void finishAd(boolean ifSuccess) {
        if (adParam != null) {
            if (ifSuccess) {
                adParam.openSuccess();
            } else {
                adParam.openFail("", "");
            }
            adParam.setStatusClosed();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, codeId);
        }
        reset();
    }

}
