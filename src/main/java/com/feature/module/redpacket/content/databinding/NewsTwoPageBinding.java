/*
 * Abstract binding that exposes its layout's toolbar and content frame as final fields, filled by
 * the concrete subclass through the protected constructor. inflate delegates to DataBindingUtil,
 * which chooses the class registered for news_two_page.
 */
package com.feature.module.redpacket.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout news_two_page: the web page dialog's toolbar over its content. */
public abstract class NewsTwoPageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected NewsTwoPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    /**
     * With a null root the layout is inflated without parent layout params, and attachToRoot is
     * passed on unchanged.
     */
    public static NewsTwoPageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_two_page, root, attachToRoot);
    }
}
