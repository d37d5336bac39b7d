/*
 * Declares typed references to the fragment_virun_step views and a static inflate that returns
 * them. A subclass constructor fills the final fields once. walkInc is the binding of the included
 * include_virun_walk layout, so the walk card's views are reached through it.
 */
package com.dn.cxs.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout fragment_virun_step: the run home (title bar, the walk card include, the floating gold). */
public abstract class FragmentVirunStepBinding extends ViewDataBinding {
    /**
     * The layout's root view, slot 0 of the view tree mapping.
     */
    public final android.widget.FrameLayout rootLyt;
    public final android.widget.LinearLayout stepContentLyt;
    public final android.widget.TextView topBar;
    public final android.widget.ImageView suspensionContainer;
    public final IncludeVirunWalkBinding walkInc;

    protected FragmentVirunStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootLyt
        , android.widget.LinearLayout stepContentLyt
        , android.widget.TextView topBar
        , android.widget.ImageView suspensionContainer
        , IncludeVirunWalkBinding walkInc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLyt = rootLyt;
        this.stepContentLyt = stepContentLyt;
        this.topBar = topBar;
        this.suspensionContainer = suspensionContainer;
        this.walkInc = walkInc;
    }

    /**
     * With attachToRoot false, the caller must add the returned root view to its parent.
     */
    public static FragmentVirunStepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virun_step, root, attachToRoot);
    }
}
