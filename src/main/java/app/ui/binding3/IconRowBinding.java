/*
 * Holds typed references to a row's left icon, title and right icon. It inflates the icon_row
 * layout through the data binding runtime with the default binding component or one the caller
 * gives.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class IconRowBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final AppCompatTextView titleView;
    public final AppCompatImageView rightIcon;

    /**
     * Both icons share a type, so a subclass that swaps them still compiles but places each icon
     * on the wrong side.
     */
    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView leftIcon, AppCompatTextView titleView, AppCompatImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        this.rightIcon = rightIcon;
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from BindingDefaults.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails if the runtime's binding for icon_row is not an IconRowBinding.
        return (IconRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_row, root, attachToRoot, component);
    }
}
