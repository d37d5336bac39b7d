/*
 * Concrete binding for the lucky wheel page. It maps the inflated views into the base class's
 * fields and registers the included dial layout as a child binding. It tracks what needs rebinding
 * in a bit mask. Setting the view model, invalidating and changing the lifecycle owner either mark
 * the mask or pass on to the dial, then ask for a rebind. executeBindings clears the mask and runs
 * the dial's pending work; it reads no view model, so no view of this layout itself changes.
 */
package com.app.core.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.lottery.R;
import com.app.core.lottery.mvvm.viewmodel.LotteryViewModel;

public class FragmentLotteryBindingImpl extends FragmentLotteryBinding {

    /**
     * Six binding slots: the view in slot 1 (lottery_content) holds the include, whose binding
     * goes into slot 2 with layout lottery_dial_layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"lottery_dial_layout"}, new int[]{2}, new int[]{R.layout.lottery_dial_layout});
        // These slot numbers are the bindings[] indices the private constructor casts; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.lottery_content, 1);
        sViewsWithIds.put(R.id.lottery_wallet, 3);
        sViewsWithIds.put(R.id.lottery_gold_image, 4);
        sViewsWithIds.put(R.id.lottery_fly_start, 5);
    }

    /**
     * Bit 0x2 marks a new view model and 0x4 a full invalidation. Starting at -1, with all bits
     * set, makes the first pass treat everything as dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 6-slot array using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots reserved; onFieldChange never reports a change, so
        // nothing is observed.
        super(bindingComponent, root, 1
            , (com.mc.cpyr.module_lottery.mvvm.view.widgets.WalletGoldView) bindings[3]
            , (LotteryDialLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes the dial binding a child of this one, so its rebinds are folded into this
        // binding's pass.
        setContainedBinding(this.dialLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        // The mask is updated under the lock because a rebind request can come from another thread
        // while executeBindings resets it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the page also invalidates the dial, so a full rebind reaches both layouts.
        dialLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This layout's own flags are checked first, then the dial's, so a pending child
            // rebind counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return dialLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the dial binding follows the same lifecycle.
        dialLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before binding, so a change that arrives during the pass sets a
            // flag again and triggers another rebind.
            mDirtyFlags = 0;
        }
        // Runs the dial's pending bindings inside this pass.
        executeBindingsOn(dialLayout);
    }
}
