// Stand-in for the Baidu content-feed (CPU) SDK, which no registry serves and which needs Baidu's
// content server. It serves only the items it was given: CpuContent holds them per app id and
// channel; loadAd hands the asked page (pageSize items) to the listener on the main thread, and
// reports an error where nothing was given for that app id and channel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The timeout is kept but never applied here, unlike the Baidu SDK, which bounds its content
     * request by it.
     */
    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /**
     * This stub ignores showAd and the request settings, unlike the Baidu SDK, which mixes ads
     * into the feed when showAd is true.
     */
    public void loadAd(int page, int channelId, boolean showAd) {
        final List<IBasicCPUData> all = CpuContent.items(appId, channelId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (all == null) {
                listener.onAdError("no content for channel " + channelId, 404);
                return;
            }
            int from = Math.max(page - 1, 0) * CpuContent.pageSize;
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = from; i < all.size() && i < from + CpuContent.pageSize; i++) items.add(all.get(i));
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String reason, int errorCode);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> event, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int reasonCode, String reason);
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }
}
