/*
 * Concrete binding for the reward toast. The public constructor has mapBindings collect views into
 * a three-slot array keyed by sViewsWithIds. The private one casts slots 1 and 2 for the
 * superclass, keeps slot 0 as the FrameLayout root, swaps its layout tag for the binding and marks
 * everything dirty. mDirtyFlags, read and written under the instance lock, is its only state.
 */
package app.ui.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

public class DialogRewardToastBindingImpl extends DialogRewardToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must line up with the casts below: 1 is the amount TextView and 2 the
        // LottieAnimationView.
        sViewsWithIds.put(R.id.drt_money_tv, 1);
        sViewsWithIds.put(R.id.RedFlyEffectView, 2);
    }

    /**
     * The root FrameLayout, held privately. Its tag is cleared so setRootTag can put the binding
     * there.
     */
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits set (-1) makes the binding report pending work from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public DialogRewardToastBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRewardToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // There are no expressions to evaluate, so a rebind just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
