/*
 * sViewsWithIds maps the eight view ids to slots of the array that mapBindings fills, and the
 * constructor casts those slots into the base class's fields. No variables are bound, so a rebind
 * only clears the dirty flag.
 */
package app.rpg.core.main.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is the root, so the
        // ids start at 1.
        sViewsWithIds.put(R.id.rpg_wallet_toolbar, 1);
        sViewsWithIds.put(R.id.rpg_wallet_back, 2);
        sViewsWithIds.put(R.id.rpg_wallet_state, 3);
        sViewsWithIds.put(R.id.rpg_wallet_balance, 4);
        sViewsWithIds.put(R.id.rpg_wallet_count, 5);
        sViewsWithIds.put(R.id.rpg_wallet_list, 6);
        sViewsWithIds.put(R.id.rpg_wallet_badges, 7);
        // rpg_wallet_withdraw fills slot 8, which becomes purchaseButton.
        sViewsWithIds.put(R.id.rpg_wallet_withdraw, 8);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0,
     * which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus eight views; a view not found leaves its slot null, and a view of
        // another type makes its cast throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.game.core.feature.wallet.RpgTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.vellafen.baselib.view.state.StateLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
