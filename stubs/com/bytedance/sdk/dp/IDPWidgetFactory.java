// Stand-in for the ByteDance content SDK's widget factory (see DPSdk).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    /** A news feed of one channel. */
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    /** A news feed of several channels. */
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    /** A draw-video feed. */
    IDPWidget createDraw(DPWidgetDrawParams params);
}
