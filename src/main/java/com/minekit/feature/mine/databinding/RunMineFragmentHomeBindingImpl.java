/*
 * Binds the mine page layout to its views and to the binding of its included content, keeping the
 * two in step. mapBindings fills five slots: the root at 0, the include at 1 and the three text
 * views at 2 to 4. The constructor then hands these to the base class. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the included binding.
 */
package com.minekit.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class RunMineFragmentHomeBindingImpl extends RunMineFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under the root view in slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"run_mine_home_content"}, new int[]{1}, new int[]{R.layout.run_mine_home_content});
        sViewsWithIds.put(R.id.mine_history_btn, 2);
        sViewsWithIds.put(R.id.mine_gold_tv, 3);
        sViewsWithIds.put(R.id.mine_money_tv, 4);
    }

    /**
     * Starts at -1 so bindings count as pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public RunMineFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RunMineFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RunMineHomeContentBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Registers mineInc as a child so it is executed along with this binding; the root's
        // layout tag was cleared just above.
        setContainedBinding(this.mineInc);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mineInc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mineInc.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mineInc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mineInc);
    }
}
