/*
 * Declares the binding type for a toolbar page layout, exposing its back icon and title view as
 * final fields. inflate supplies the default component, and inflateWithComponent inflates
 * LayoutIds.toolbarPage and casts the result.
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

import app.databinding.ids.LayoutIds;

import com.tz.gg.pipe.view.AutoInsetView;

import lib.binding.BindingDefaults;

public abstract class ToolbarPageBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final TextView titleView;

    public ToolbarPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintRoot, AutoInsetView guideline, AppCompatImageView icon, TextView textView, NestedScrollView nestedScrollView, ConstraintLayout pageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The icon parameter becomes backIcon and textView becomes titleView; subclasses must pass
        // them in these positions.
        this.backIcon = icon;
        this.titleView = textView;
    }

    public static ToolbarPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPageBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast fails with ClassCastException if this layout's binding is of another type.
        return (ToolbarPageBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.toolbarPage, viewGroup, z, obj);
    }

}
