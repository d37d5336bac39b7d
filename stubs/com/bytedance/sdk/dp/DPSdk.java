// Stand-in for the ByteDance content SDK (DP) entry point (the SDK is not served by any registry
// and needs its own content server): factory() builds a plain draw-video widget whose fragment
// shows a placeholder feed page instead of the SDK's videos.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = params -> {
        PlaceholderDrawFragment fragment = new PlaceholderDrawFragment();
        return () -> fragment;
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** The placeholder feed page: a dark page with one line of text. */
    public static class PlaceholderDrawFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("Video feed");
            view.setTextColor(Color.WHITE);
            view.setTextSize(18f);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(0x20, 0x20, 0x28));
            return view;
        }
    }
}
