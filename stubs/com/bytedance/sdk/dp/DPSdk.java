// Stand-in for the ByteDance content SDK (DPSdk, not served by any registry; it needs its own
// content server): its widget factory makes plain pages, a news feed of the titles given to
// giveNews (by a test or the start) and a draw-video feed page with one line of text.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new PlaceholderNewsWidget();
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new PlaceholderNewsWidget();
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            PlaceholderDrawFragment fragment = new PlaceholderDrawFragment();
            return () -> fragment;
        }
    };

    private static final List<String> NEWS = new ArrayList<>();

    private DPSdk() {
    }

    /** The news titles the feed serves. */
    public static synchronized void giveNews(List<String> titles) {
        NEWS.clear();
        NEWS.addAll(titles);
    }

    static synchronized List<String> givenNews() {
        return new ArrayList<>(NEWS);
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
