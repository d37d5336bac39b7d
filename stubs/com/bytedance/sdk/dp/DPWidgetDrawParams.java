// Stand-in for the ByteDance content SDK (DP) draw-video widget parameters: a plain holder of the
// options the app sets (ad offset, search bar margin, close button, listener).
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    public int mAdOffset;
    public int mSearchLayoutTopMargin;
    public boolean mIsHideClose;
    public View.OnClickListener mCloseListener;
    public IDPDrawListener mListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        mAdOffset = offset;
        return this;
    }

    public DPWidgetDrawParams searchLayoutTopMargin(int margin) {
        mSearchLayoutTopMargin = margin;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        mIsHideClose = hide;
        mCloseListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
