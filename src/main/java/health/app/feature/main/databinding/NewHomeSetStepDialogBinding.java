/*
 * Inflates a layout and exposes three of its views to callers: two text views and a SeekBar. Ids
 * are turned into slots 1 to 3 by the static table, mapBindings collects the views into a
 * four-slot array, and the private constructor casts each slot. Nothing from data is bound, so
 * invalidateAll, hasPendingBindings and executeBindings only raise and clear one dirty bit.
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

/** Binding for layout new_home_set_step_dialog (res/layout/new_home_set_step_dialog.xml); the views it binds are looked up by id. */
public class NewHomeSetStepDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvDialogStepNum, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.seekBarStep, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btnConfirm, 3);
    }

    @NonNull
    public final android.widget.TextView tvDialogStepNum;
    @NonNull
    public final android.widget.SeekBar seekBarStep;
    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewHomeSetStepDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewHomeSetStepDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.tvDialogStepNum = (android.widget.TextView) bindings[1];
        this.seekBarStep = (android.widget.SeekBar) bindings[2];
        this.btnConfirm = (android.widget.TextView) bindings[3];
        // Clearing the tag and then calling setRootTag stores this binding on the root view for
        // later lookup from that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewHomeSetStepDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_home_set_step_dialog, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full invalidate leaves exactly this one bit, which the next
            // binding pass clears.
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
