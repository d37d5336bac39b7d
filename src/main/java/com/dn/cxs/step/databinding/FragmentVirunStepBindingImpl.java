/*
 * Fills FragmentVirunStepBinding from an inflated view tree and keeps the included walk binding in
 * step with it. mapBindings gathers five slots: slot 0 is the root, slots 1–3 are the views with
 * ids from sViewsWithIds, and slot 4 is the include_virun_walk binding. This layout binds no
 * expressions, so a binding pass only clears the dirty flag and runs the include's pass.
 */
package com.dn.cxs.step.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class FragmentVirunStepBindingImpl extends FragmentVirunStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, and its binding is stored in slot 4, which
        // the constructor casts to IncludeVirunWalkBinding.
        sIncludes.setIncludes(1, new String[]{"include_virun_walk"}, new int[]{4}, new int[]{R.layout.include_virun_walk});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_content_lyt, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.suspension_container, 3);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentVirunStepBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVirunStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (IncludeVirunWalkBinding) bindings[4]
            );
        // Links walkInc to this binding as its container. It must precede invalidateAll, which
        // calls into walkInc.
        setContainedBinding(this.walkInc);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes both rebind in the same pass.
        walkInc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or the include still has work.
        return walkInc.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include, so both follow one lifecycle.
        walkInc.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending bindings right after this one's flag is cleared.
        executeBindingsOn(walkInc);
    }
}
