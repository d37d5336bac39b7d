/*
 * Holds typed references to the views of the button panel layout and offers static helpers that
 * inflate that layout into a binding. A caller uses inflate, which passes the default binding
 * component on to inflateWithComponent; that method has the data binding runtime inflate the
 * layout and returns the result cast to this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.RunningBorderView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.impl.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final TextView firstText;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final RelativeLayout relativeContainer;
    public final TextView secondText;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps six of the
     * view references as public final fields for callers to read directly.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText2, TextView secondText2, RunningBorderView bgView, ImageButton closeButton2, FrameLayout frameContainer2, ConstraintLayout rootLayout, ImageView imageView2, RelativeLayout relativeContainer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.closeButton = closeButton2;
        this.frameContainer = frameContainer2;
        this.imageView = imageView2;
        this.relativeContainer = relativeContainer2;
    }

    @Deprecated
    public static ButtonPanelBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding the runtime creates for the button panel layout is
        // this class; any other class fails here with ClassCastException.
        return (ButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.button_panel, root, attachToRoot, component);
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the component from BindingDefaults, so callers need not pass one.
        return inflateWithComponent(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }
}
