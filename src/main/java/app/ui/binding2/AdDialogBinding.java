/*
 * Binds the reward_ad_dialog layout's close icon, subtitle and close button, found by id. No data
 * is bound to them. The single dirty bit only records whether a rebind pass has run, and that pass
 * just clears it.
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

/** Binding for layout reward_ad_dialog (res/layout/reward_ad_dialog.xml); the views it binds are looked up by id. */
public class AdDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the slots the constructor reads back: 1 is the close icon, 2 the subtitle and
        // 3 the close button.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.closeView, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.subtitle, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.closeButton, 3);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeView;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView closeButton;

    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no LiveData or observable fields are watched.
        super(bindingComponent, root, 0);
        this.closeView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.subtitle = (android.widget.TextView) bindings[2];
        this.closeButton = (android.widget.TextView) bindings[3];
        // Removes the root's layout tag and records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the data binding library, which picks the binding class for this
        // layout id from its registered mappers. The null argument means the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reward_ad_dialog, root, attachToRoot, null);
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
        // With no watched fields, a change can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views' contents are left to callers.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
