// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (or a root tag such as "layout/name_0") to the binding class that belongs to
 * it. Each module's DataBinderMapperImpl extends this class.
 */
public abstract class DataBinderMapper {

    /** Binding for a layout with a single root view, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binding for a layout with several root views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Layout id for a root tag ("layout/name_0"), or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR field id, or null when unknown. */
    public String convertBrIdToString(int id) {
        // Returns null by default in this stub; the library declares convertBrIdToString abstract,
        // so every mapper must implement it.
        return null;
    }

    /** Mappers of the modules this one depends on; MergedDataBinderMapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
