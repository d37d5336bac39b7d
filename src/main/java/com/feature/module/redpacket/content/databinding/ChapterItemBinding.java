/*
 * Abstract binding whose concrete subclass supplies the container view through the protected
 * constructor. inflate goes through DataBindingUtil, which picks the concrete class registered for
 * the chapter_item layout.
 */
package com.feature.module.redpacket.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout chapter_item: the video red-packet page's frame. */
public abstract class ChapterItemBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // container is final and set once, so it stays the view found at construction for the
        // binding's whole life.
        this.container = container;
    }

    public static ChapterItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.chapter_item, root, attachToRoot);
    }
}
