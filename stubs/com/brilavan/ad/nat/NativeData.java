// Stand-in for the ad aggregation SDK's native ad data (vendor SDK, not served): a plain
// placeholder native ad (a grey "AD" media view, a title, a call to action, no images) whose
// registered views report clicks to the ad's listener. The method names are the vendor's own.
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavan.ad.common.ADParam;

import java.util.ArrayList;
import java.util.List;

public class NativeData {
    protected final Context context;
    protected final ADParam adParam;
    protected String mTitle = "AD";
    protected String mDesc = "";
    protected String mButtonText = "";
    protected String mIconUrl;
    protected String mRenderType = "";
    protected final List<String> mImageList = new ArrayList<>();
    protected View mediaView;

    public NativeData(Context context, ADParam adParam) {
        this.context = context;
        this.adParam = adParam;
    }

    /** Title. */
    public String oO0oooO0() {
        return mTitle;
    }

    /** Description. */
    public String o0oOoo00() {
        return mDesc;
    }

    /** Call-to-action text. */
    public String oo00o00O() {
        return mButtonText;
    }

    /** Image URLs (null when the ad has none). */
    public List<String> oOooooo() {
        return mImageList.isEmpty() ? null : mImageList;
    }

    /** Icon URL. */
    public String oOoooO0() {
        return mIconUrl;
    }

    /** Logo bitmap: none. */
    public Bitmap oOoOO00O() {
        return null;
    }

    /** Render type. */
    public String o00OooOo() {
        return mRenderType;
    }

    /** The media view: a grey "AD" panel. */
    public View o0oo0ooo() {
        if (mediaView == null && context != null) {
            TextView panel = new TextView(context);
            panel.setText("AD");
            panel.setGravity(Gravity.CENTER);
            panel.setTextColor(Color.DKGRAY);
            panel.setBackgroundColor(Color.LTGRAY);
            panel.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
            mediaView = panel;
        }
        return mediaView;
    }

    /** Registers the ad's clickable views: a click on any of them is the ad's click. */
    public void O000000O(ViewGroup container, List<?> clickViews, ViewGroup.LayoutParams params) {
        View.OnClickListener click = v -> adParam.onClicked();
        if (clickViews != null) {
            for (Object view : clickViews) {
                if (view instanceof View) {
                    ((View) view).setOnClickListener(click);
                }
            }
        }
        if (mediaView != null) {
            mediaView.setOnClickListener(click);
        }
    }
}
