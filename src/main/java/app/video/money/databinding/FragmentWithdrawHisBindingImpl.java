/*
 * Maps the withdraw-history layout into five slots: the root LinearLayout in slot 0, and the four
 * views with ids in slots 1 to 4. The layout has no variables, so a rebind only clears the dirty
 * flag, under the binding's lock, just as invalidateAll sets it.
 */
package app.video.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.video.money.R;

public class FragmentWithdrawHisBindingImpl extends FragmentWithdrawHisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: 1 toolbar, 2 list, 3
        // image, 4 text.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mine_withdraw_his_rv, 2);
        sViewsWithIds.put(R.id.mine_withdraw_his_empty_iv, 3);
        sViewsWithIds.put(R.id.mine_withdraw_his_empty_tv, 4);
    }

    /**
     * The layout's root, taken from slot 0 of the mapped array and kept only here.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 until the constructor's invalidateAll sets bit 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWithdrawHisBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawHisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which getDataBinder read to pick this class, now that it
        // has served that purpose.
        this.mboundView0.setTag(null);
        // setRootTag then stores this binding on the root, so the view leads back to it.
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
            // Reads under the same lock as the writers.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since nothing in this layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }
}
