/*
 * sViewsWithIds maps view ids to slots of the array that mapBindings fills, and the constructor
 * casts those slots into the base class's fields. No variables are bound, so a rebind only clears
 * the dirty flag.
 */
package app.reward.steps.module.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class StepRewardDialogBindingImpl extends StepRewardDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.step_reward_double_title, 1);
        sViewsWithIds.put(R.id.step_reward_double_count, 2);
        sViewsWithIds.put(R.id.step_reward_double_confirm, 3);
        sViewsWithIds.put(R.id.step_reward_double_close, 4);
        sViewsWithIds.put(R.id.step_reward_double_ad, 5);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0,
     * which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public StepRewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five views; a view not found in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StepRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
        return false;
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
