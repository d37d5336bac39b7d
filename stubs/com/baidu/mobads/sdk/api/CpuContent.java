// Part of the Baidu content-feed (CPU) stand-in (see NativeCPUManager): the content it serves,
// given by a test or the start, per app id and channel id; and a plain item to give.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only the items that a test or start-up stored with give, keyed by app id and channel id,
 * where the Baidu SDK fetches its content over the network; items returns a copy of the stored
 * list, or null when nothing was given for that pair.
 */
public final class CpuContent {
    static int pageSize = 10;
    private static final Map<String, List<IBasicCPUData>> content = new HashMap<>();

    private CpuContent() {
    }

    public static synchronized void give(String appId, int channelId, List<? extends IBasicCPUData> items) {
        content.put(appId + "/" + channelId, new ArrayList<>(items));
    }

    public static synchronized void clear() {
        content.clear();
    }

    static synchronized List<IBasicCPUData> items(String appId, int channelId) {
        List<IBasicCPUData> list = content.get(appId + "/" + channelId);
        return list == null ? null : new ArrayList<>(list);
    }

    /** A plain news item: a title, its type, its link and its images. */
    public static class Item implements IBasicCPUData {
        private final String title;
        private final String type;
        private final String url;
        private final List<String> images;
        private CpuNativeStatusCB callback;

        public Item(String title, String type, String url, List<String> images) {
            this.title = title;
            this.type = type;
            this.url = url;
            this.images = images == null ? Collections.emptyList() : images;
        }

        public String getTitle() { return title; }
        public String getDesc() { return title; }
        public String getAuthor() { return ""; }
        public String getUpdateTime() { return ""; }
        public String getContentClickUrl() { return url; }
        public boolean isNeedDownloadApp() { return false; }
        public String getBaiduLogoUrl() { return ""; }
        public String getBrandName() { return ""; }
        public long getHotId() { return 0; }
        public String getHotWord() { return title; }
        public String getImage() { return images.isEmpty() ? null : images.get(0); }
        public double getScore() { return 0; }
        public String getType() { return type; }
        public List<String> getImageUrls() { return images; }
        public List<String> getSmallImageUrls() { return images; }
        public String getThumbUrl() { return getImage(); }

        public void registerViewForInteraction(View anchor, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
            this.callback = callback;
            View.OnClickListener click = v -> this.callback.onNotifyPerformance("click");
            if (clickViews != null) for (View v : clickViews) v.setOnClickListener(click);
        }
    }
}
