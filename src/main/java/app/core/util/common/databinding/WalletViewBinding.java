/*
 * Exposes the wallet layout's root, icon and balance text as fields, resolved by id once at
 * construction. The public constructor builds the four-slot array with mapBindings from
 * sViewsWithIds. The private one casts the slots, moves the root from its layout tag to a binding
 * tag and marks one pass dirty. executeBindings only clears that flag, since nothing is bound to
 * data.
 */
package app.core.util.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout lib_common_wallet_view (res/layout/lib_common_wallet_view.xml); the views it binds are looked up by id. */
public class WalletViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 3, matching the casts in the constructor. A new view needs both an
        // entry here and a field.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rootLayout, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.iconView, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.balanceView, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView balanceView;

    /**
     * Starts with all bits set, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public WalletViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WalletViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.balanceView = (android.widget.TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WalletViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_wallet_view, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass; until it runs, hasPendingBindings stays true.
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
        // There are no observables, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
