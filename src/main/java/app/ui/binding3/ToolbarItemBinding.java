/*
 * Holds typed references to an item's icon and label. It inflates the toolbar_item layout through
 * the data binding runtime with the default binding component or one the caller gives.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.view.AutoInsetView;
import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class ToolbarItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final TextView label;

    /**
     * Of the views passed by position, imageView becomes icon and textView becomes label.
     * Subclasses such as ProfileHeaderBinding must pass their mapped slots in this order.
     */
    public ToolbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, AutoInsetView statusBar, AppCompatImageView imageView, TextView textView
        , NestedScrollView scrollView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imageView;
        this.label = textView;
    }

    public static ToolbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from BindingDefaults.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static ToolbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the runtime's binding for LayoutIds.toolbar_item
        // is not a ToolbarItemBinding.
        return (ToolbarItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbar_item, root, attachToRoot, component);
    }
}
