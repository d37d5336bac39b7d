// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the data-binding adapters library, which the project's module mappers list as a
 * dependency. That library has no binding layouts, so this mapper never finds a binding.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * This stub has no convertBrIdToString of its own, so BR ids map to null, unlike the library's
     * mapper, which returns its BR names.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
