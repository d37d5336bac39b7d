/*
 * Builds a splash screen from a native feed ad. loadSplashAd first fetches the ad's first image.
 * On success it inflates the splash layout into the container or the activity's content and starts
 * a countdown. It then shows the image and registers the root layout with the ad for show and
 * click callbacks. The splash closes when the countdown ends or the countdown view is tapped.
 * Closing reports success or failure on the stored ADParam and removes the layout. rootLayout is
 * shared state that acts as a guard: while it is non-null, no second splash can be set up, and
 * closeSplash clears it. Show, click and failure events go to the ADParam when one is set;
 * otherwise they are tracked through splashTrack with codeId.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADParam;

import ad.manager.core.AdContainer;
import ad.nativead.ui.NativeAdData;
import app.sdk.res.lib.ids.DrawableIds;
import app.sdk.res.lib.ids.LayoutIds;
import app.sdk.res.lib.ids.ResourceIds;
import app.sdk.util.common.tools.AdLogUtil;
import app.sdk.util.common.view.AdViewUtil;
import app.sdk.util.common.image.ImageLoader;

public class HeadlineSplash {

    /**
     * Non-null only while a splash is attached; initSplashView refuses to build another one, and
     * bindNativeAdView skips binding, while it is null.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout introLayout;
    public ImageView adImageView;
    public ImageView landscapeImageView;
    public ImageView bottomLogoView;
    public ImageView appIconView;
    public TextView appNameView;

    /**
     * Counts down the splash; when it finishes the splash closes as a success, and tapping it
     * closes the splash early.
     */
    public TTCountDownView countDownView = null;
    /**
     * Captured when the view is built; it selects the image layout in bindNativeAdView.
     */
    public boolean isPortraitScreen;
    /**
     * Set by loadSplashAd; closeSplash reports its result to this param, and the click and show
     * callbacks pass it on.
     */
    public ADParam adParam = null;
    public String codeId;
    public boolean initialized;
    /**
     * Passed as the result when the countdown is tapped, so a skip while this is false is reported
     * as a failure.
     */
    public boolean isShowing = false;

    public static HeadlineSplash instance;

    /**
     * The constructor stores itself in instance, so a new object is built here only on the first
     * call; any later constructor call replaces the shared instance.
     */
    public static HeadlineSplash getInstance() {
        if (instance == null) {
            new HeadlineSplash();
        }
        return instance;
    }

    public HeadlineSplash() {
        super();
        instance = this;
    }


    /**
     * Looks up the application label by package name; the result is used as the app name text in
     * the landscape layout.
     */
    public final String getAppName(Activity activity) {
        PackageManager localPackageManager = activity.getPackageManager();
        ApplicationInfo localApplicationInfo = null;
        try {
            localApplicationInfo = localPackageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        }

        return localPackageManager.getApplicationLabel(localApplicationInfo).toString();
    }

    /**
     * Returns false and changes nothing when a splash is already attached. Otherwise it builds the
     * layout, attaches it to the container under the "splash" key or to the activity content, and
     * starts the countdown. The countdown is started again when the ad is bound.
     */
    public final boolean initSplashView(Activity activity, AdContainer adContainer) {
        if (rootLayout != null) {
            return false;
        }
        isPortraitScreen = AdViewUtil.isPortrait(activity);
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(LayoutIds.splash, null);
        if (adContainer != null) {
            adContainer.addADView(rootLayout, "splash");
        } else {
            activity.addContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        introLayout = (RelativeLayout) rootLayout.findViewById(ResourceIds.introLayout);
        countDownView = (TTCountDownView) rootLayout.findViewById(ResourceIds.countDown);
        adImageView = (ImageView) rootLayout.findViewById(ResourceIds.adImage);
        landscapeImageView = (ImageView) rootLayout.findViewById(ResourceIds.landscapeImage);
        bottomLogoView = (ImageView) rootLayout.findViewById(ResourceIds.bottomLogo);
        appIconView = (ImageView) rootLayout.findViewById(ResourceIds.appIcon);
        appNameView = (TextView) rootLayout.findViewById(ResourceIds.appName);
        // The countdown running out closes the splash with success reported.
        countDownView.setCountDownTimerListener(new TTCountDownView.CountDownTimerListener() {
            @Override
            public void onTimeFinish() {
                AdLogUtil.i(HeadlineAdapter.TAG,"HeadlineMessageSplash   Countdown time finish");
                setSplashClosed(HeadlineSplash.this, true);
            }

            @Override
            public void onTimeStart() {
                AdLogUtil.i(HeadlineAdapter.TAG, "HeadlineMessageSplash   Start time Count");

            }
        });
        bindSkipClick();
        countDownView.startCountDown();
        countDownView.bringToFront();
        return true;


    }

    /**
     * Marks the splash as showing before reporting, so a skip tap after this point counts as
     * success.
     */
    public final void showSplash(ADParam proxy) {
        AdLogUtil.i(HeadlineAdapter.TAG, "HeadlineMessageSplash   showAD");
        isShowing = true;

        if (proxy != null) {
            proxy.onADShow();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, codeId);
        }

    }

    /**
     * Reports the result before removing the view. Clearing rootLayout afterwards lets
     * initSplashView build a new splash.
     */
    public final void closeSplash(boolean succeeded) {

        if (adParam != null) {
            if (succeeded) {
                adParam.openSuccess();
            } else {
                adParam.openFail("", "");
            }
            adParam.setStatusClosed();
        } else {
            // With no ADParam set, a load-failure event is tracked whatever the value of
            // succeeded.
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, codeId);
        }
        isShowing = false;
        if (rootLayout != null) {
            ViewGroup p = (ViewGroup) rootLayout.getParent();
            if (p != null) {
                p.removeView(rootLayout);
            }
            rootLayout = null;
        }


    }

    public final void onSplashClicked(ADParam proxy) {
        AdLogUtil.i(HeadlineAdapter.TAG, "HeadlineMessageSplash   clickedAD");

        if (proxy != null) {
            proxy.onClicked();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, codeId);
        }

    }

    /**
     * Returns the launcher icon as a Bitmap, so it can be set on the icon ImageView.
     */
    public final Bitmap getAppIcon(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        // Icons that are not BitmapDrawables (adaptive, vector, layer) are drawn into a new
        // ARGB_8888 bitmap at their intrinsic size.
        if (!(icon instanceof BitmapDrawable)) {
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } else {
            Drawable drawable = icon;
            return ((BitmapDrawable) drawable).getBitmap();
        }
    }


    /**
     * Does nothing if the splash was already closed before the image arrived.
     */
    public final void bindNativeAdView(Activity activity, final TTFeedAd mAdNative, Bitmap bitmap) {
        if (rootLayout == null) {
            return;
        }
        countDownView.startCountDown();
        countDownView.bringToFront();
        if (isPortraitScreen) {
            // Only a portrait screen showing a landscape image (wider than tall) gets the centered
            // framed layout with background, logo, app icon and name; every other case fills
            // adImageView.
            boolean isPortraitImage = bitmap.getHeight() > bitmap.getWidth();
            if (!isPortraitImage) {
                rootLayout.setBackgroundResource(DrawableIds.splashBackground);
                WindowManager windowManager = (WindowManager) activity.getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                // The image takes 9/10 of the screen width and keeps its aspect ratio. For
                // example, a 1080-pixel screen gives a width of 972, and a 1200x600 bitmap then
                // gets a height of 600*972/1200 = 486. Multiplying before dividing keeps integer
                // precision.
                int width = screenWidth * 9 / 10;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, bitmap.getHeight() * width / bitmap.getWidth());
                params.addRule(13);
                landscapeImageView.setLayoutParams(params);
                landscapeImageView.setImageBitmap(bitmap);
                bottomLogoView.setVisibility(View.VISIBLE);
                appIconView.setImageBitmap(getAppIcon(activity));
                appNameView.setText(this.getAppName(activity));
            } else {
                adImageView.setImageBitmap(bitmap);
            }
        } else {
            adImageView.setImageBitmap(bitmap);
        }

        // The intro content is hidden once the ad image is in place.
        introLayout.setVisibility(View.INVISIBLE);

        // The whole root layout serves as both the click view and the creative view
        mAdNative.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Both click callbacks report through the same path, so a click on any part of the
                // layout counts as an ad click.
                onSplashClicked(adParam);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                onSplashClicked(adParam);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                showSplash(adParam);
            }
        });

    }


    /**
     * The skip handler uses isShowing as the result, so a skip before the ad was shown is reported
     * as a failure.
     */
    public final void bindSkipClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setSplashClosed(HeadlineSplash.this, isShowing);
            }
        });
    }

    /**
     * Loads the first image of the native ad and shows it as a splash view.
     */
    public void loadSplashAd(final AdContainer adContainer, final ADParam adData, NativeAdData nativeAd) {
        // The param is stored before the image load, so the callbacks and closeSplash report to
        // it. It is also told onSelfShow before any image is fetched.
        this.adParam = adData;
        adParam.onSelfShow();
        // Assumes the native data is a feed ad and that the image list has at least one entry; the
        // first entry is the splash image.
        final TTFeedAd ttFeedAd = (TTFeedAd) nativeAd.getData();
        ImageLoader.getInstance().loadBitmap(adContainer.getActivity(), (String) nativeAd.getImageList().get(0), new ImageLoader.Callback() {
            @Override
            public void onLoadFailed(String json, String err) {
                adParam.openFail("", "Bitmap load failed");
            }

            @Override
            public void onLoadSuccess(String name, Bitmap bitmap) {
                // If a splash is already attached, this ad is reported as failed and closed
                // instead of being shown.
                if (tryInitSplash(HeadlineSplash.this, adContainer.getActivity(), adContainer)) {
                    HeadlineSplash.this.initialized = false;
                    isShowing = true;
                    bindNativeAdView(adContainer.getActivity(), ttFeedAd, bitmap);

                } else {
                    adParam.openFail("", "Native splash open failed,init failed");
                    adParam.setStatusClosed();
                }

                return;
            }
        });
    }

    /**
     * These static helpers each forward to the matching instance method on the given splash.
     */
    public static void setSplashClosed(HeadlineSplash splash, boolean resultSucceed) {
        splash.closeSplash(resultSucceed);
    }

    /**
     * Stores the flag on the splash and returns the value it stored.
     */
    public static boolean setInitialized(HeadlineSplash splash, boolean initialized) {
        splash.initialized = initialized;
        return initialized;
    }

    public static boolean tryInitSplash(HeadlineSplash splash, Activity activity, AdContainer adContainer) {
        return splash.initSplashView(activity, adContainer);
    }

    public static void notifySplashShown(HeadlineSplash splash, ADParam proxy) {
        splash.showSplash(proxy);
    }

    public static void notifySplashClicked(HeadlineSplash splash, ADParam proxy) {
        splash.onSplashClicked(proxy);
    }

    public static void bindNativeAd(HeadlineSplash splash, Activity activity, TTFeedAd mAdNative, Bitmap bitmap) {
        splash.bindNativeAdView(activity, mAdNative, bitmap);
    }

    public static ADParam getAdParam(HeadlineSplash splash) {
        return splash.adParam;
    }

}
