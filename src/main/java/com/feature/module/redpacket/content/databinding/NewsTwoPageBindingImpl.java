/*
 * Concrete binding for news_two_page. mapBindings walks the inflated tree once into a three-slot
 * array: slot 0 is the root, slot 1 the news_two_page_toolbar view and slot 2 the
 * news_two_page_container view, which the casts hand to the toolbar and container fields. With no
 * expressions, executeBindings only clears mDirtyFlags, so hasPendingBindings is true from
 * construction until the first rebind runs.
 */
package com.feature.module.redpacket.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class NewsTwoPageBindingImpl extends NewsTwoPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These values are slot indexes into the mapBindings array and must match the casts in the
        // private constructor; a wrong index or view type fails there with ClassCastException.
        sViewsWithIds.put(R.id.news_two_page_toolbar, 1);
        sViewsWithIds.put(R.id.news_two_page_container, 2);
    }

    private long mDirtyFlags = -1L;

    public NewsTwoPageBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsTwoPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
