/*
 * Declares the binding of the toggle item layout: one final ImageView reference set by the
 * constructor. Its inflate helper goes through DataBindingUtil, so the concrete class comes from
 * the layout's mapper.
 */
package com.reward.client.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout js_item_toggle (one watch-video step: its toggle mark). */
public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView ivSwap;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSwap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwap = ivSwap;
    }

    /**
     * root may be null when attachToRoot is false.
     */
    public static ItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.js_item_toggle, root, attachToRoot);
    }
}
