/*
 * Concrete binding of the open-red-packet dialog. It pulls the root and four views with ids out of
 * the inflated tree and keeps a dirty flag. It binds no variables, so executeBindings only clears
 * the flag.
 */
package app.chat.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.chat.R;

public class OpenRedPacketBindingImpl extends OpenRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are indexes 1 to 4 in the mapped array. Index 0 is the root, hence the size of 5
        // passed to mapBindings.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until its first execution.
     */
    private long mDirtyFlags = -1L;

    public OpenRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OpenRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root's plain tag held the layout name that the mapper checked, and it is cleared
        // here. setRootTag then marks the root with this binding, so getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first rebind; with no variables, that rebind only resets the dirty flag.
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
            // True from construction or invalidateAll until executeBindings runs.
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
