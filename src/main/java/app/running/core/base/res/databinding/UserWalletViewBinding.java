/*
 * Wraps an inflated user_wallet_view: it finds the container, icon and goldText views by id, keeps
 * them as fields, and tracks one dirty flag for the library's rebind cycle. Construction maps the
 * views, stores the binding on the root and requests a first pass. executeBindings only clears the
 * flag, because the layout binds no variables.
 */
package app.running.core.base.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout user_wallet_view (res/layout/user_wallet_view.xml); the views it binds are looked up by id. */
public class UserWalletViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // count passed there is 4.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.container, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.icon, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.goldText, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView goldText;

    /**
     * Starts with all bits set. invalidateAll narrows it to one bit, executeBindings clears it,
     * and hasPendingBindings reports whether any bit is left.
     */
    private long mDirtyFlags = -1L;

    public UserWalletViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserWalletViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.goldText = (android.widget.TextView) bindings[3];
        // Clears the root's layout tag now that mapBindings has read it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static UserWalletViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_wallet_view, root, attachToRoot, null);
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

    /**
     * The super call registers zero observed fields, so no change ever asks for a rebind.
     */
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
