/*
 * Gives typed access to the toolbar layout's root, back button and wallet view, found once by id
 * when the binding is built. mapBindings fills a four-slot array from sViewsWithIds, and the
 * private constructor casts slots 1 to 3 into the fields. With no bound variables, the dirty flag
 * only records whether the scheduled pass after invalidateAll has run.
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

/** Binding for layout lib_common_header_toolbar (res/layout/lib_common_header_toolbar.xml); the views it binds are looked up by id. */
public class HeaderToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1; slot 0 belongs to the root.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rootLayout, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.backButton, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.walletView, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView walletView;

    /**
     * -1 sets every bit, so a pending pass is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public HeaderToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.walletView = (com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView) bindings[3];
        // The layout tag is no longer needed once the views are mapped; the root carries this
        // binding instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HeaderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_header_toolbar, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass runs later, on the next frame, and executeBindings clears the flag.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
