/*
 * Gives typed access to a list screen's container, RecyclerView, toolbar and title, and inflates
 * the list_screen layout through the data binding runtime. Subclasses pass the views to the
 * constructor by position. Both inflate overloads end in one runtime call that carries a binding
 * component.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextToolbar toolbar;
    public final AppCompatTextView titleView;

    /**
     * A subclass must pass the views in this order. Because container is a FrameLayout and root is
     * a ConstraintLayout, swapping those two is caught at compile time.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, ConstraintLayout root, AutoInsetView statusBar
            , RecyclerView recyclerView, TextToolbar toolbar, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from BindingDefaults.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutIds.list_screen under root and casts the runtime's binding. A different
        // binding type throws ClassCastException.
        return (ListScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.list_screen, root, attachToRoot, component);
    }
}
