/*
 * Holds one native ad's content and exposes it to a rendering view. The public setters write
 * straight into fields inherited from NativeData: title, description, button text, icon URL, logo
 * bitmap, image list, media view, render type and an opaque data object. The overridden accessors
 * return some of those same fields, so whatever a setter stores is what a view such as
 * NativeAdView2 later reads back. No field is checked or copied on the way in or out.
 */
package ad.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

public class NativeAdData extends NativeData {

    public NativeAdData(Context context, ADParam adParam) {
        super(context, adParam);
    }


    public void addImages(List<String> paramList) {
        // Appends to the inherited list rather than replacing it, so repeated calls accumulate
        // entries and keep duplicates.
        this.mImageList.addAll(paramList);
    }

    public void setButtonText(String paramString) {
        this.mButtonText = paramString;
    }

    @Override
    public String o0oOoo00() {
        // Returns the value stored by setDesc; NativeAdView2 shows it in its description text and
        // substitutes an empty string when it is null.
        return this.mDesc;
    }

    @Override
    public View o0oo0ooo() {
        // Returns the view stored by setMediaView, which may still be attached to another parent;
        // NativeAdView2 detaches it before adding it to its own container.
        return this.mediaView;
    }

    public void setIconUrl(String paramString) {
        this.mIconUrl = paramString;
    }

    public void setLogoBitmap(Bitmap paramBitmap) {
        this.mLogoBitmap = paramBitmap;
    }

    @Override
    public String oO0oooO0() {
        return this.mTitle;
    }

    public void setDesc(String paramString) {
        this.mDesc = paramString;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setTitle(String paramString) {
        this.mTitle = paramString;
    }

    public ADParam getADParam() {
        return this.mADParam;
    }

    @Override
    public String oo00o00O() {
        // Returns the value stored by setButtonText; NativeAdView2 falls back to its own default
        // label when this is null or empty.
        return this.mButtonText;
    }

    public Object getData() {
        return this.data;
    }

    public void setMediaView(View paramView) {
        this.mediaView = paramView;
    }

    public NativeData.oOoOO00O getMediaListener() {
        return this.mMediaListener;
    }

    public NativeData.oOooooo0 getDownloadListener() {
        return this.mDownloadListener;
    }
    public void setRegisterListener(NativeData.oO0O0oo0 registerListener) {
        this.mRegisterListener = registerListener;
    }
    public void setData(Object paramObject) {
        this.data = paramObject;
    }

}
