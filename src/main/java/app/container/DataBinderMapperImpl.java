/*
 * Maps this module's four data-binding layouts to their binding classes for the data-binding
 * runtime. getDataBinder turns a layout resource id into a small local number through a
 * SparseIntArray, checks the root view's tag against that layout's expected tag string, and builds
 * the matching binding. getLayoutId goes the other way, from tag string to layout id. Layouts not
 * in these tables give null or 0, which tells the runtime that this mapper does not know them.
 */
package app.container;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the container pages' layouts (titled container, ad container and its native ad). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which the
     * lookup below reads as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYTITLECONTAINER = 1;
    private static final int LAYOUT_CONTAINERTITLEBAR = 2;
    private static final int LAYOUT_ACTIVITYCONTAINER = 3;
    private static final int LAYOUT_ITEMNATIVEAD = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_container, LAYOUT_ACTIVITYTITLECONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_title_bar, LAYOUT_CONTAINERTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not put in the table gives 0, so the branch is skipped and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view built from a binding layout carries a tag; without one no binding class
            // can be chosen for the view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYTITLECONTAINER:
                    // A tag other than this exact string means the view did not come from this
                    // layout, and building this binding on it would cast the wrong views.
                    if ("layout/activity_title_container_0".equals(tag)) {
                        return new app.lifecycle.databinding.ActivityTitleContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_title_container is invalid. Received: " + tag);
                case LAYOUT_CONTAINERTITLEBAR:
                    if ("layout/container_title_bar_0".equals(tag)) {
                        return new app.lifecycle.databinding.ContainerTitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for container_title_bar is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCONTAINER:
                    if ("layout/activity_container_0".equals(tag)) {
                        return new app.core.util.ui.container.databinding.ActivityContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
                case LAYOUT_ITEMNATIVEAD:
                    if ("layout/item_native_ad_0".equals(tag)) {
                        return new app.core.util.ui.container.databinding.ItemNativeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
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
        // A null tag returns 0, the value meaning unknown layout, before the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A holder class, so the JVM builds the tag map only when getLayoutId first uses it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            sKeys.put("layout/activity_title_container_0", R.layout.activity_title_container);
            sKeys.put("layout/container_title_bar_0", R.layout.container_title_bar);
            sKeys.put("layout/activity_container_0", R.layout.activity_container);
            sKeys.put("layout/item_native_ad_0", R.layout.item_native_ad);
        }
    }
}
