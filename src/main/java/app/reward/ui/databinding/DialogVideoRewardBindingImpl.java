/*
 * Maps the four view ids to slots that mapBindings fills and casts them into the base fields,
 * keeping the root as mboundView0; with no bound variables, a rebind only clears the dirty flag.
 */
package app.reward.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.reward.ui.R;

public class DialogVideoRewardBindingImpl extends DialogVideoRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.dvr_money_view, 1);
        sViewsWithIds.put(R.id.dvr_little_tv, 2);
        sViewsWithIds.put(R.id.dvr_reward_btn, 3);
        sViewsWithIds.put(R.id.dvr_rl, 4);
    }

    private final android.widget.FrameLayout mboundView0;

    /**
     * Stays -1 until invalidateAll in the constructor sets it to 1; executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public DialogVideoRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogVideoRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lc.main.widgets.MoneyAnimView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The cast throws if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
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
            mDirtyFlags = 0;
        }
    }
}
