/*
 * Abstract data binding for the main step layout: static inflate methods build it from
 * LayoutIds.layoutMain, and StepMainBinding supplies the located views. The constructor receives
 * eleven views but keeps only seven as public final fields, so the others cannot be reached
 * through this class.
 */
package app.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.res.ids2.LayoutIds;
import lib.databinding.BindingDefaults;

public abstract class BaseStepMainBinding extends ViewDataBinding {

    /**
     * Uses the library's default binding component, so callers need not supply one.
     */
    public static BaseStepMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    /**
     * Inflates layoutMain through ViewDataBinding.inflateInternal and casts the result; the cast
     * fails at runtime if that layout yields a binding not derived from this class.
     */
    @Deprecated
    public static BaseStepMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseStepMainBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutMain, root, attachToRoot, component);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView descView;

    /**
     * Argument order must match the call in StepMainBinding, which fills each position from its
     * bindings array; swapping two same-typed views would compile but store the wrong one.
     */
    public BaseStepMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout, com.tz.gg.pipe.view.AutoInsetView autoInsetView, androidx.appcompat.widget.AppCompatTextView descView, androidx.appcompat.widget.AppCompatTextView priceView, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView actionView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.mc.cpyr.running.common.widgets.TextToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.descView = descView;
    }

}
