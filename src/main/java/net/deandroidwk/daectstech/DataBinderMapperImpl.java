/*
 * Maps layout resource ids to binding classes for the t1y and badge_view layouts. getDataBinder
 * turns the resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root's tag against the expected layout/..._0 string and constructs the matching
 * binding. getLayoutId goes the other way, from that tag string to the resource id. Layouts
 * missing from the lookups yield null or 0.
 */
package net.deandroidwk.daectstech;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/** Bindings of the app module's own layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_T1Y = 1;
    private static final int LAYOUT_BADGEVIEW = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t1y, LAYOUT_T1Y);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_view, LAYOUT_BADGEVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, which is why the local constants start
        // at 1 and the test is > 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is the one set on the layout's root; without it, the binding class cannot be
            // chosen and a RuntimeException is thrown.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_T1Y:
                    if ("layout/t1y_0".equals(tag)) {
                        return new app.ui.binding.TabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for t1y is invalid. Received: " + tag);
                case LAYOUT_BADGEVIEW:
                    if ("layout/badge_view_0".equals(tag)) {
                        return new app.databinding.BadgeViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root bindings are not handled by this mapper; it returns null for every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/badge_view_0" gives R.layout.badge_view, and an unknown tag gives
        // 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/t1y_0", R.layout.t1y);
            sKeys.put("layout/badge_view_0", R.layout.badge_view);
        }
    }
}
