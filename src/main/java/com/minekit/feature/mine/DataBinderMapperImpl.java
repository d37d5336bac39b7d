/*
 * Maps the mine module's two data-binding layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a local number, checks the root view's layout tag and builds the
 * matching binding. getLayoutId turns such a tag into a resource id. Layouts it does not know give
 * null or 0.
 */
package com.minekit.feature.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the mine page's layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_RUNMINEFRAGMENTHOME = 1;
    private static final int LAYOUT_RUNMINEHOMECONTENT = 2;

    /**
     * Keys are layout resource ids and values are the local numbers above. SparseIntArray.get
     * answers 0 for a missing key, so the > 0 check below only passes because the numbers start at
     * 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_mine_fragment_home, LAYOUT_RUNMINEFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_mine_home_content, LAYOUT_RUNMINEHOMECONTENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout and its variant, such as layout/run_mine_fragment_home_0; a
            // tag for another layout throws below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_RUNMINEFRAGMENTHOME:
                    if ("layout/run_mine_fragment_home_0".equals(tag)) {
                        return new com.minekit.feature.mine.databinding.RunMineFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for run_mine_fragment_home is invalid. Received: " + tag);
                case LAYOUT_RUNMINEHOMECONTENT:
                    if ("layout/run_mine_home_content_0".equals(tag)) {
                        return new com.minekit.feature.mine.databinding.RunMineHomeContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for run_mine_home_content is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null, so no layout here is bound from an array of root views.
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
     * Nested so the map is built on the first getLayoutId call, when the JVM initializes this
     * class, not when the mapper loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/run_mine_fragment_home_0", R.layout.run_mine_fragment_home);
            sKeys.put("layout/run_mine_home_content_0", R.layout.run_mine_home_content);
        }
    }
}
