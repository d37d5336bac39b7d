/*
 * Concrete binding for the vertical progress layout: the constructor maps three view slots, passes
 * two to the base class and marks bit 0 dirty. It binds no data, so executeBindings only clears
 * the flags and each rebind request does no view work.
 */
package app.res.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ids2.ViewIds;

public class VerticalProgressBinding extends BaseVerticalProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mainLayout fills slot 1 and contentLayout slot 2; the constructor casts them to
        // AppCompatTextView and VerticalProgress, so the layout must use those types for these
        // ids.
        sViewsWithIds.put(ViewIds.mainLayout, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VerticalProgressBinding(lib.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VerticalProgressBinding(lib.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.mc.cpyr.walk_run.module_step.view.VerticalProgress) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets mDirtyFlags from all ones to bit 0 and requests a rebind, which here only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
