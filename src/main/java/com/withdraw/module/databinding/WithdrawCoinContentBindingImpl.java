/*
 * Fills the content binding's eight view fields from views found by id and binds no values. With
 * no includes and no observed fields, executing only clears the dirty flag, so code sets the views
 * itself.
 */
package com.withdraw.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class WithdrawCoinContentBindingImpl extends WithdrawCoinContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 8 follow the field order of the constructor below; slot 0 is the root,
        // hence nine slots.
        sViewsWithIds.put(R.id.withdraw_coin_text, 1);
        sViewsWithIds.put(R.id.withdraw_cash_text, 2);
        sViewsWithIds.put(R.id.withdraw_product_list, 3);
        sViewsWithIds.put(R.id.withdraw_button, 4);
        sViewsWithIds.put(R.id.withdraw_watch_view, 5);
        sViewsWithIds.put(R.id.withdraw_video_button, 6);
        sViewsWithIds.put(R.id.withdraw_link_button, 7);
        sViewsWithIds.put(R.id.withdraw_ad_container, 8);
    }

    /**
     * Starts at -1, so bindings count as pending until the first execution.
     */
    private long mDirtyFlags = -1L;

    public WithdrawCoinContentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WithdrawCoinContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The layout tag has just been cleared; setRootTag now stores this binding on the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nothing else can be pending, since there are no includes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
