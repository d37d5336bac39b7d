// Stand-in for the ad aggregation SDK's mediation manager (vendor SDK, not served): it keeps the
// listener of each cached ad, gives a placeholder native ad's data, and shows a non-native cached
// ad as a plain placeholder panel: shown at once, a tap is a click, the close button closes it
// (a video ad's reward is earned on close).
package app.mediation.manager.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.manager.core.ADViewHolder;
import ad.manager.core.AdError;
import ad.manager.core.AdListeners;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.kinetic.common.param.Utils;

public class AdManager {
    public static final AdManager instance = new AdManager();

    /** Listens to the ad's show, click, reward and close (null stops listening). */
    public void cacheAd(ADParam param, AdListeners.AdEventListener listener) {
        param.setEventListener(listener);
    }

    public NativeData getNativeData(ADParam param) {
        Context context = Utils.getContext();
        return context == null ? null : new NativeData(context, param);
    }

    public void showCachedAd(String placementId, ADParam param, ADViewHolder container, AdListeners.AdEventListener listener) {
        param.setEventListener(listener);
        Activity activity = container.getActivity();
        ViewGroup parent = container.getParent();
        Context context = activity != null ? activity : parent != null ? parent.getContext() : null;
        if (context == null) {
            if (listener != null) {
                listener.onShowFailedDetail(param, new AdError("-1", "no container", placementId, ""));
            }
            return;
        }
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(24, 8, 24, 8);
        panel.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        label.setOnClickListener(v -> param.onClicked());
        close.setOnClickListener(v -> {
            if (param.getType().toLowerCase().contains("video")) {
                param.onRewarded();
            }
            param.setStatusClosed();
            ViewGroup host = (ViewGroup) panel.getParent();
            if (host != null) {
                host.removeView(panel);
            }
        });
        container.addADView(panel, param.getType());
        param.setStatusOpened();
        param.onADShow();
    }
}
