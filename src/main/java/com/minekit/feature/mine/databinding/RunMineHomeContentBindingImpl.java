/*
 * Binds the mine content layout to its twelve views. mapBindings walks the inflated tree once and
 * fills thirteen slots: the root at 0 and the views found by id at 1 to 12. The constructor casts
 * these slots and hands them to the base class. There are no expressions to evaluate, so the dirty
 * flag is the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it.
 */
package com.minekit.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class RunMineHomeContentBindingImpl extends RunMineHomeContentBinding {

    /**
     * This layout has no includes, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot. A slot whose view is missing from the layout stays null, and
        // the constructor's cast passes that null through.
        sViewsWithIds.put(R.id.mine_ad_lyt, 1);
        sViewsWithIds.put(R.id.mine_5_money_withdraw_btn, 2);
        sViewsWithIds.put(R.id.mine_5_money_lyt, 3);
        sViewsWithIds.put(R.id.mine_5_money_finger, 4);
        sViewsWithIds.put(R.id.mine_withdraw_list, 5);
        sViewsWithIds.put(R.id.mine_5_money_tips, 6);
        sViewsWithIds.put(R.id.mine_5_money_countdown, 7);
        sViewsWithIds.put(R.id.mine_new_user_lyt, 8);
        sViewsWithIds.put(R.id.mine_new_user_finger, 9);
        sViewsWithIds.put(R.id.mine_new_user_btn, 10);
        sViewsWithIds.put(R.id.mine_user_agreement_tv, 11);
        sViewsWithIds.put(R.id.mine_privacy_policy_tv, 12);
    }

    /**
     * Starts at -1 so the binding counts as pending until the first execution sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RunMineHomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RunMineHomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing in this layout is observed, so
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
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
