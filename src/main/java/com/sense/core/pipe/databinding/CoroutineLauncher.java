/*
 * Abstract binding for pipe_embed_web that holds its toolbar and container views. A concrete
 * subclass supplies them, and inflate goes through DataBindingUtil, which picks the binding by
 * layout id.
 */
package com.sense.core.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout pipe_embed_web: a toolbar over the embedded page's container. */
public abstract class CoroutineLauncher extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected CoroutineLauncher(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    public static CoroutineLauncher inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the declared return type, so whatever the mapper builds
        // for this layout must be a CoroutineLauncher, or the call fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.pipe_embed_web, root, attachToRoot);
    }
}
