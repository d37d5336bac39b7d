/*
 * Concrete binding for the withdrawal row. The constructor walks the inflated tree once, takes the
 * root LinearLayout and the two text views by the id-to-slot table, and tags the root so the
 * binding can be found from it. The layout declares no variables, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.video.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.video.money.R;

public class ItemWithdrawHisBindingImpl extends ItemWithdrawHisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are the positions in mapBindings' result that the private constructor
        // casts to the date and amount views; slot 0 is always the root.
        sViewsWithIds.put(R.id.item_withdraw_date_tv, 1);
        sViewsWithIds.put(R.id.item_withdraw_amount_tv, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting at -1 marks everything dirty until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemWithdrawHisBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawHisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag set at inflation before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit, since there are no variables to track.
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
        // The local field count is 0, so nothing is observed and no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
