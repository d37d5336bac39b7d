// Part of the ByteDance content SDK stand-in (see DPSdk): the news widget, whose page is a
// scrolling list of the news titles given to DPSdk.giveNews (none until some are given).
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

final class PlaceholderNewsWidget implements IDPWidget {
    private final Fragment fragment = new NewsPage();

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public static class NewsPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<String> items = DPSdk.givenNews();
            ListView list = new ListView(inflater.getContext());
            list.setBackgroundColor(Color.WHITE);
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
            return list;
        }
    }
}
