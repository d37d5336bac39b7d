/*
 * Holds the three views of a home tab, passed in by a subclass that finds them. It has no
 * variables of its own, and its final fields are set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout t1y: one home tab (icon, title, red tag). */
public abstract class TabBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView tabTag;
    public final android.widget.TextView tabTv;

    /**
     * _localFieldCount tells the library how many observed fields the binding watches.
     */
    protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView tabTag
        , android.widget.TextView tabTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tabTag = tabTag;
        this.tabTv = tabTv;
    }
}
