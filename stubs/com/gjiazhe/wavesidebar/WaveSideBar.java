/*
 * Each index letter becomes its own TextView and reacts only to taps, not to sliding along the bar
 * as the library does; attributes set in the layout are not read.
 */
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for WaveSideBar (com.gjiazhe:wavesidebar, not served): a column of index letters;
 * tapping one tells the listener. No wave animation. Only the members the city picker calls.
 */
public class WaveSideBar extends LinearLayout {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] items = new String[0];
    private int textColor = 0xFF969696;
    private float textSize = 12;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIndexItems(String... items) {
        this.items = items;
        removeAllViews();
        for (final String item : items) {
            TextView text = new TextView(getContext());
            text.setText(item);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(textColor);
            text.setTextSize(textSize);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectIndexItem(item);
                    }
                }
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        setIndexItems(items);
    }

    public void setTextSize(float size) {
        textSize = size;
        setIndexItems(items);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }
}
