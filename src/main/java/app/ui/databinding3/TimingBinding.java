/*
 * Data binding for a layout whose ConstraintLayout root holds a container, a label, a value text
 * and an icon. The static table maps those four view ids to slots 1 to 4 in the five-slot array
 * that mapBindings fills, with slot 0 holding the root. The constructor casts the slots to their
 * widget types, passes them up to the parent binding, tags the root and marks the binding dirty.
 * No variables are bound, so executeBindings only clears the flag, and hasPendingBindings is true
 * from construction until then.
 */
package app.ui.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

public class TimingBinding extends ViewBinding19{
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array index used by a cast in the constructor; for example value_text
        // maps to 3, which is read back as a TextView.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.value_text, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
    }

    // views
    public final ConstraintLayout rootLayout;


    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public TimingBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 threadComponent, View rootView) {
        // The count 5 is the root slot plus the four mapped ids, so it must change along with the
        // table.
        this(threadComponent, rootView, ViewDataBinding.mapBindings(threadComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    public TimingBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's parameter order, 3, 4, 2, 1, not in
        // slot order, and the local field count is 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can mark it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is enough, because one full rebind is the only kind of
                // update.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that the lock is not held while a rebind is scheduled.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing else is applied, since the layout has no binding expressions.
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
        // No observable fields are registered, so nothing outside can mark this binding dirty.
        return false;
    }
}
