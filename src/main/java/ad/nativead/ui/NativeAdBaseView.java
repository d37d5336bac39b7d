/*
 * Base FrameLayout for native ad views. It holds the ad data, its ADParam and the loaded bitmap,
 * and calls initViews from its constructor. close() removes the view and notifies a listener, then
 * marks the ad closed and releases its data.
 */
package ad.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADParam;
import adsdk.lib.common.base.platform.PlatformIdUtils;
import adsdk.lib.common.base.ui.AdViewUtil;
import ad.manager.core.AdContainer;

import java.util.List;

public class NativeAdBaseView extends FrameLayout {
    public NativeAdData adData;
    public Context context;
    public ADParam adParam;
    public OnCloseListener closeListener;
    public Bitmap loadedBitmap;
    /**
     * Compared with the platform id for adParam's platform name in close() to decide whether the
     * parent view is removed instead of this view.
     */
    public String platformId = "81106a3165374e67f45440c56afa119e";

    public NativeAdBaseView(Context context, AttributeSet attrs, int defStyle, NativeAdData nativeAdData) {
        super(context, attrs, defStyle);
        this.adData = nativeAdData;
        this.context = context;
        if (nativeAdData != null) {
            adParam = nativeAdData.getADParam();
        }
        // initViews is called from the constructor, so an override runs before the subclass
        // constructor body.
        initViews();
    }

    public NativeAdBaseView(Context context, AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    public NativeAdBaseView(Context context, NativeAdData nativeAdData) {
        this(context, null, nativeAdData);
    }

    public void loadAd(ADParam adParam, AdContainer adContainer) {

    }

    public void initViews() {

    }

    /**
     * Returns the first non-empty URL in the list from adData.oOooooo(); if there is none, it
     * falls back to adData.getImageUrl(). Returns null when adData is null.
     */
    public String getImageUrl() {
        if (adData != null) {
            List<String> imgUrlList = adData.oOooooo();
            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (String url : imgUrlList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
            return adData.getImageUrl();
        }

        return null;
    }

    public void close() {
        removeAllViews();
        // The parent container is removed only when adParam is set, its platform id equals
        // platformId and a parent exists; otherwise only this view is removed.
        if (adParam != null && platformId.equals(PlatformIdUtils.getPlatformId(adParam.getPlatformName())) && getParent() != null) {
            AdViewUtil.removeView((View) getParent());
        } else {
            AdViewUtil.removeView(this);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
        if (adParam != null)
            adParam.setNativeDataClosedStatus();
        // Only the field reference is cleared; the bitmap itself is not recycled here.
        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
            loadedBitmap = null;
        }
        if (adData != null) {
            adData.oOooooo0();
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }

}
