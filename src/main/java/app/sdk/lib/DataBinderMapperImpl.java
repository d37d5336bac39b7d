/*
 * Maps the ad_layout and spinner layouts to their binding classes for the data-binding runtime,
 * which asks each registered mapper in turn. getDataBinder turns a layout id into a local code,
 * checks the root's tag and constructs the matching binding. getLayoutId does the reverse lookup,
 * from a tag string to a layout id.
 */
package app.sdk.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

import java.util.HashMap;

/** Bindings of the shared base layouts: the ad page and the loading spinner. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ADLAYOUT = 1;
    private static final int LAYOUT_SPINNER = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout, LAYOUT_ADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner, LAYOUT_SPINNER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray answers 0 for ids not put above, so any other layout falls through to
        // null and is left to other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Bindings are built only from views inflated with a layout tag. A view without a tag
            // is an error, and a tag for another variant is rejected below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ADLAYOUT:
                    if ("layout/ad_layout_0".equals(tag)) {
                        return new app.sdk.lib.databinding.AdLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
                case LAYOUT_SPINNER:
                    if ("layout/spinner_0".equals(tag)) {
                        return new app.core.feature.progress.ui.databinding.SpinnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

    private static class InnerLayoutIdLookup {
        /**
         * Held in a nested class, so the map is built on the first use of getLayoutId rather than
         * when the mapper loads.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/ad_layout_0", R.layout.ad_layout);
            sKeys.put("layout/spinner_0", R.layout.spinner);
        }
    }
}
