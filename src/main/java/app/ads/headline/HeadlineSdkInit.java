/*
 * Starts the TTAdSdk library through a shared instance that getInstance creates on first use. init
 * builds a TTAdConfig from the given app id, the application label read by getAppLabel and a
 * multi-process flag that isMultiProcessEnabled reads from manifest meta-data. The SDK reports its
 * result later through a callback, which logs it and records it in ADManager under the name
 * "Headline". The initState field stops the setup from running more than once.
 */
package app.ads.headline;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.ADManager;

import ad.manager.core.AdSdkManager;
import app.sdk.util.common.log.AdLogUtil;

public class HeadlineSdkInit {
    /**
     * 0 until the first init call, then 1; no other value is assigned in this class.
     */
    public int initState = 0;
    public static HeadlineSdkInit instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HeadlineSdkInit getInstance() {
        if (instance == null) {
            instance = new HeadlineSdkInit();
        }
        return instance;
    }
    public void init(String appId) {
        // Every call after the first returns here, so a later call with a different appId has no
        // effect.
        if (1 == initState) {
            return;
        }
        if (0 == initState) {
            // A null or empty appId skips SDK setup, but initState is still set to 1 below, so
            // setup is never tried again.
            if (appId != null && appId.length() > 0) {
                // The outcome arrives asynchronously; success and fail each only log and pass a
                // true or false state to ADManager.
                TTAdSdk.init(AdSdkManager.getSdkManager().getApplication(),
                        new TTAdConfig.Builder()
                                .appId(appId)
                                .useTextureView(true) //使用TextureView控件播放视频
                                .appName(getAppLabel(AdSdkManager.getSdkManager().getApplication()))
                                .titleBarTheme(1)
                                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                                .debug(true)
                                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                                .supportMultiProcess(isMultiProcessEnabled(AdSdkManager.getSdkManager().getApplication()))//是否支持多进程
                                .build(), new TTAdSdk.InitCallback() {
                            @Override
                            public void success() {
                                AdLogUtil.info(HeadlineAdapter.TAG, "ADHeadLineAPI init success");
                                ADManager.getInstance().setADInitState(true, "Headline");
                            }

                            @Override
                            public void fail(int code, String msg) {
                                AdLogUtil.info(HeadlineAdapter.TAG, "ADHeadLineAPI init fail");
                                ADManager.getInstance().setADInitState(false, "Headline");
                            }
                        });
            }
        }
        initState = 1;
    }

    /**
     * Reads the label from the package's own ApplicationInfo; returns null if the package manager
     * cannot find the app's own package name.
     */
    public final String getAppLabel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final boolean isMultiProcessEnabled(Context context) {
        boolean isEnabled = false;
        try {
            // GET_META_DATA is needed to fill ai.metaData. A missing key gives false, and any
            // exception, such as a null bundle when the manifest has no meta-data, also leaves
            // false.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            isEnabled = bundle.getBoolean("TT_SupportMultiProcess", false);
            AdLogUtil.info("ADHeadLineAPI", "TT_SupportMultiProcess:" + isEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnabled;
    }
}
