/*
 * Builds the step reward page's binding from a root view. mapBindings puts twelve views with ids
 * into a thirteen-slot array, the constructor casts slots 1 to 12 onto the parent's fields, the
 * root's layout tag is cleared, and a first rebind is requested. The layout binds no variables, so
 * the single dirty flag only tracks whether that empty pass has run.
 */
package app.running.main.step.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class StepRewardBindingImpl extends StepRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.step_reward_back, 1);
        sViewsWithIds.put(R.id.step_reward_help, 2);
        sViewsWithIds.put(R.id.step_reward_steps, 3);
        sViewsWithIds.put(R.id.step_reward_progress, 4);
        // Names differ here: step_reward_guide lands in slot 5 and so in loadingView, and
        // step_reward_guide_done lands in slot 6 and so in emptyView.
        sViewsWithIds.put(R.id.step_reward_guide, 5);
        sViewsWithIds.put(R.id.step_reward_guide_done, 6);
        // The five cells, slots 7 to 11, become layout, rewardLayout, stepsLayout, doneLayout and
        // lastRewardLayout.
        sViewsWithIds.put(R.id.step_reward_cell1, 7);
        sViewsWithIds.put(R.id.step_reward_cell2, 8);
        sViewsWithIds.put(R.id.step_reward_cell3, 9);
        sViewsWithIds.put(R.id.step_reward_cell4, 10);
        sViewsWithIds.put(R.id.step_reward_cell5, 11);
        sViewsWithIds.put(R.id.step_reward_ad, 12);
    }

    private long mDirtyFlags = -1L;

    public StepRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count is one slot for the root plus the twelve ids above. It must cover the highest
        // slot number, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StepRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mc.cpyr.running.step_reward.view.widget.progress.FloatImageProgressBar) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to one bit and schedules executeBindings, which clears it.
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
        // With zero local fields nothing is observed, so the answer is always no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
