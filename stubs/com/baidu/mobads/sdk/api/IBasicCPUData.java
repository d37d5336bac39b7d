// Part of the Baidu content-feed (CPU) stand-in (see NativeCPUManager): one content item as the
// feed hands it to the app.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Declares only part of the Baidu SDK's interface, which has further members, such as those for
 * app downloads and video.
 */
public interface IBasicCPUData {
    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    long getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    void registerViewForInteraction(View anchor, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String oAid, int aStatus);

        void onPermissionShow();

        void onPermissionClose();

        void onAdDownloadWindowShow();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String type);
    }
}
