/*
 * Binds the withdraw_coin_fragment layout, whose only binding is its include. Invalidation,
 * pending checks, the lifecycle owner and execution all pass through to the include.
 */
package com.withdraw.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class WithDrawCoinBindingImpl extends WithDrawCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Root view 0 holds the withdraw_coin_content include at slot 1, so mapBindings fills two
        // slots.
        sIncludes.setIncludes(0, new String[]{"withdraw_coin_content"}, new int[]{1}, new int[]{R.layout.withdraw_coin_content});
    }

    /**
     * Starts at -1, so bindings count as pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WithDrawCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WithDrawCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WithdrawCoinContentBinding) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setContainedBinding(this.include);
        // setRootTag stores this binding on the root view, after the layout tag was cleared above.
        setRootTag(root);
        // Runs after the include is stored, since invalidateAll also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, pending depends only on the include.
        return include.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the include executes its own pending bindings.
        executeBindingsOn(include);
    }
}
