/*
 * Holds a reference to the single TextView of the sleep tips dialog layout, the countdown text.
 * The public constructor has mapBindings collect that view by the id registered in the static
 * block, and the private constructor casts slot 1 into the field. Nothing is bound by expression,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty
 * flag.
 */
package health.app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout new_sleep_fragment_tips_dialog (res/layout/new_sleep_fragment_tips_dialog.xml); the views it binds are looked up by id. */
public class NewSleepFragmentTipsDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tipsCountDown, 1);
    }

    @NonNull
    public final android.widget.TextView tipsCountDown;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and it stays
     * non-zero, with hasPendingBindings returning true, until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public NewSleepFragmentTipsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 1 for tipsCountDown and slot 0, which is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewSleepFragmentTipsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipsCountDown = (android.widget.TextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewSleepFragmentTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_sleep_fragment_tips_dialog, root, attachToRoot, null);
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
