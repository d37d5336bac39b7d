/*
 * Data binding for a fragment layout with a ConstraintLayout root and five child views. The static
 * table maps each child's view id to a slot from 1 to 5 in the six-slot array that mapBindings
 * fills, with slot 0 holding the root. The three-argument constructor casts those slots to their
 * widget types, passes them up to BaseBinding, tags the root and then marks the binding dirty. No
 * variables are bound, so a rebind only clears the dirty flag, and hasPendingBindings reports true
 * from construction until that rebind runs.
 */
package app.ui.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lc.main.widgets.ProgressRedHub;
import com.lc.main.widgets.TimingBoxView;
import com.lc.main.widgets.TopWithdrawalView;

import app.ui.R;

public class FragmentTransaction extends BaseBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array, and it must match the cast used for that
        // index in the constructor; for example top_withdrawal_view maps to 2, which is read back
        // as a TopWithdrawalView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.top_withdrawal_view, 2);
        sViewsWithIds.put(R.id.timing_box_view, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.progress_red_hub, 5);
    }

    // views
    public final ConstraintLayout containerLayout;


    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * sets its single flag.
     */
    public long mDirtyFlags = -1L;

    public FragmentTransaction(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 is the root slot plus the five mapped ids, so it must grow if an id is added
        // to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so a rebind is scheduled without holding the monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
    public FragmentTransaction(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the order of the views must follow the parameter order
        // of the BaseBinding constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (TopWithdrawalView) bindings[2]
            , (ProgressRedHub) bindings[5]
            , (LottieAnimationView) bindings[4]
            , (TimingBoxView) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root so that the tag set by setRootTag identifies the binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
