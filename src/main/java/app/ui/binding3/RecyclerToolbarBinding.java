/*
 * Abstract base for a layout that shows a RecyclerView under a TextToolbar. It keeps those two
 * views as fields and offers factory methods that inflate the layout through the data binding
 * library, which builds the concrete subclass for that layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.LayoutIds;
import binding.support.BindingDefaults;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding 
{

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextToolbar toolbar;

    public RecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View baseline
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , AutoInsetView bannerAd
        , TextToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Deprecated
    public static RecyclerToolbarBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates LayoutIds.recyclerToolbar and creates its binding; the cast
        // requires that binding to be a subclass of this type.
        return (RecyclerToolbarBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.recyclerToolbar, root, attachToRoot, bindingComponent);
    }
    public static RecyclerToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload above, using the default component from BindingDefaults.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }
}
