/*
 * Declares the binding type for the step fragment layout. It exposes a fixed set of its views plus
 * a pageState slot of type GetUpEarlyViewModel, which subclasses fill through setPageState.
 * inflate supplies the default binding component. inflateWithComponent inflates
 * LayoutIds.stepFragment through ViewDataBinding and casts the result to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.LayoutIds;
import app.signin.getup.vm.GetUpEarlyViewModel;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import lib.binding.BindingDefaults;

public abstract class StepFragmentBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final AppCompatTextView actionText;
    public final AppCompatTextView subtitleText;
    public final TextToolbar toolbar;
    public final AppCompatTextView titleText;
    /**
     * This field is public and mutable; implementations of setPageState are expected to assign it.
     */
    public GetUpEarlyViewModel pageState;

    /**
     * Only frameContainer, titleText, subtitleText, toolbar and actionText are kept as fields.
     * Subclasses must pass the views in this exact parameter order.
     */
    public StepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, AppCompatTextView labelText, ConstraintLayout constraintRoot, AppCompatTextView actionText, AutoInsetView guideline, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatTextView subtitleText, AppCompatTextView textView5, TextToolbar toolbar, AppCompatTextView titleText, AppCompatTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }

    public abstract void setPageState(GetUpEarlyViewModel pageState);

    public static StepFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Here z is the attach-to-parent flag, and it is passed through unchanged.
        return inflateWithComponent(layoutInflater, viewGroup, z, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static StepFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // StepFragmentBinding.
        return (StepFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.stepFragment, viewGroup, z, obj);
    }

}
