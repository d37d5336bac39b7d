/*
 * Looks up five views of the withdraw-cash layout by id and exposes them as final fields.
 * mapBindings places each view found in sViewsWithIds at its mapped index, and the private
 * constructor casts those slots into the fields. The layout has no variables, so executeBindings
 * writes nothing and only clears the dirty flag. Text, listeners and progress on these views are
 * set through the fields by whoever holds the binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout lib_common_withdraw_cash (res/layout/lib_common_withdraw_cash.xml); the views it binds are looked up by id. */
public class WithdrawCashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 5 must match the casts in the private constructor; mapBindings is asked for
        // 6 slots, one more than the highest index.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btnClose, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvAmount, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.withdrawProgress, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvTip, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btnWithdraw, 5);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout withdrawProgress;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView btnWithdraw;

    /**
     * All bits are set at first; invalidateAll narrows the flag to one bit and executeBindings
     * clears it. hasPendingBindings reports only whether it is nonzero.
     */
    private long mDirtyFlags = -1L;

    public WithdrawCashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WithdrawCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.tvAmount = (android.widget.TextView) bindings[2];
        this.withdrawProgress = (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[3];
        this.tvTip = (android.widget.TextView) bindings[4];
        this.btnWithdraw = (android.widget.TextView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and gets the binding for its root from the
        // registered mapper; that binding is then returned as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_withdraw_cash, root, attachToRoot, null);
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
