/*
 * Concrete binding of dialog_new. The id table maps each view id to a slot, mapBindings finds the
 * views in the inflated tree, and the private constructor casts slots 1 to 6 into the parent's
 * fields. A single dirty flag tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class DialogNewBindingImpl extends DialogNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 6 must match the casts in the private constructor. Slot 0 is the root,
        // so mapBindings is given 7.
        sViewsWithIds.put(R.id.lt_new_light_back, 1);
        sViewsWithIds.put(R.id.cl_new_title, 2);
        sViewsWithIds.put(R.id.lt_new_animation_area, 3);
        sViewsWithIds.put(R.id.lt_cash_reward_dialog_finger, 4);
        sViewsWithIds.put(R.id.lt_new_light_font, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    /**
     * All ones at start means that hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogNewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings clears it.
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
            // Stays true from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable variables, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
