/*
 * Resolves data binding for the single layout pipe_embed_web: its id maps to a local constant, and
 * a view whose root tag matches gets a CoroutineLauncherImpl. getLayoutId maps that tag back to
 * the layout id, so both tables must list the layout.
 */
package com.sense.core.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

import java.util.HashMap;

/**
 * Bindings of the web pipe's layouts. (The pipe module's own mapper, com.tz.gg.pipe.DataBinderMapperImpl,
 * compares the view tags with hidden strings, which no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts at 1 because SparseIntArray.get returns 0 for a missing id, and 0 means unknown here.
     */
    private static final int LAYOUT_PIPEEMBEDWEB = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pipe_embed_web, LAYOUT_PIPEEMBEDWEB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root throws rather than returning null, and so does a wrong tag below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_PIPEEMBEDWEB) {
                if ("layout/pipe_embed_web_0".equals(tag)) {
                    return new com.sense.core.pipe.databinding.CoroutineLauncherImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pipe_embed_web is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layout is listed, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The holder class is initialised, and its map filled, on the first getLayoutId lookup.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/pipe_embed_web_0", R.layout.pipe_embed_web);
        }
    }
}
