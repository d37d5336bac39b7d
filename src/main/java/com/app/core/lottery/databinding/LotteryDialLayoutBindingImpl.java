/*
 * Concrete binding for the dial section. It looks up its six views by id and keeps a one-bit dirty
 * mask. It has no expressions, so executeBindings only clears that mask. The page binding drives
 * it: invalidating the page invalidates this binding too, and the page's pass runs this one's
 * pending work.
 */
package com.app.core.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.lottery.R;

public class LotteryDialLayoutBindingImpl extends LotteryDialLayoutBinding {

    /**
     * The dial section contains no nested includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 match the casts in the private constructor; slot 0 is the root view group.
        sViewsWithIds.put(R.id.lottery_residue, 1);
        sViewsWithIds.put(R.id.lottery_dial_image, 2);
        sViewsWithIds.put(R.id.lottery_start, 3);
        sViewsWithIds.put(R.id.lottery_guide, 4);
        sViewsWithIds.put(R.id.lottery_ad_container, 5);
        sViewsWithIds.put(R.id.lottery_prize_recycler, 6);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass; invalidateAll then
     * narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LotteryDialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LotteryDialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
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
            // Read under the same lock as the writers, so a concurrent invalidateAll is seen.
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
