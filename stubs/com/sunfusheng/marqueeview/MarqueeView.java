// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served): a ViewFlipper that shows the
// texts it is given one at a time, flipping every three seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Shows texts in turn, from the first. */
    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        removeAllViews();
        for (CharSequence text : texts) {
            // Plain single-line TextViews; the library's text color, size and flip animation are
            // not applied.
            TextView view = new TextView(getContext());
            view.setSingleLine(true);
            view.setText(text);
            addView(view);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
