// Stand-in for the ByteDance content SDK (DP) widget factory: builds the draw-video widget.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
