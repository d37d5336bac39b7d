/*
 * Wraps a RecyclerView that fills the whole frame and forwards layout, adapter and scroll calls to
 * it. Header and click calls go to the stored CityAdapter instead.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.history.city.picker.core.adapter.CityAdapter;
import app.history.city.picker.core.widget.recycler.listener.OnItemSelectListener;

/** A list with header views above its rows: a RecyclerView in a frame. */
public class RefreshRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private CityAdapter adapter;

    /**
     * Only this two-argument constructor exists, so the view can't be created from a context
     * alone.
     */
    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(CityAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * This method and setOnItemClickListener need setAdapter to have run first; before that the
     * adapter is null and they throw NullPointerException.
     */
    public void addHeaderView(View header) {
        adapter.addHeaderView(header);
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        adapter.setOnItemSelectListener(listener);
    }

    public void scrollToTop() {
        // Jumps straight to the first position without smooth scrolling.
        recyclerView.scrollToPosition(0);
    }
}
