/*
 * Fills IncludeVirunWalkBinding from an inflated include_virun_walk tree, either alone or as the
 * walkInc of FragmentVirunStepBindingImpl. mapBindings gathers ten slots: slot 0 is the root and
 * slots 1–9 are the views listed in sViewsWithIds. The constructor casts each slot to its field
 * type. The layout has no variables or includes, so one dirty bit, 0x1, is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.dn.cxs.step.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class IncludeVirunWalkBindingImpl extends IncludeVirunWalkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout contains no nested includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance_date, 1);
        sViewsWithIds.put(R.id.walk_step_num_tv, 2);
        sViewsWithIds.put(R.id.walk_progress, 3);
        sViewsWithIds.put(R.id.walk_reward_btn, 4);
        sViewsWithIds.put(R.id.cl_id, 5);
        sViewsWithIds.put(R.id.tv_online_receive_hint, 6);
        sViewsWithIds.put(R.id.rv_online_receive_red_packet, 7);
        sViewsWithIds.put(R.id.task_view_model_list, 8);
        sViewsWithIds.put(R.id.task_container, 9);
    }

    /**
     * -1 means everything is dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludeVirunWalkBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncludeVirunWalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dn.cxs.step.view.widget.StepProgressView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dn.cxs.step.view.widget.WithdrawTickerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        setRootTag(root);
        // Schedules a first binding pass; with no expressions, that pass only resets mDirtyFlags.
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
            // Stays pending until executeBindings clears the flag; there is no child binding to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Synchronized on this, like the other uses of mDirtyFlags, so a concurrent invalidateAll
        // is not lost half-way.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
