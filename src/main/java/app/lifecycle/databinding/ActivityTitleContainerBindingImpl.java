/*
 * Finds the title container's views once, at construction. mapBindings walks the layout into a
 * three-slot array: the root in slot 0, the included title bar's binding in slot 1 and the
 * container in slot 2. The layout declares no variables, so binding only clears a dirty flag and
 * never sets anything on the views.
 */
package app.lifecycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class ActivityTitleContainerBindingImpl extends ActivityTitleContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include inside the root, at index 0, fills slot 1 with a container_title_bar
        // binding.
        sIncludes.setIncludes(0, new String[] {"container_title_bar"}, new int[] {1}, new int[] {R.layout.container_title_bar});
        // The view with id container goes in slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Starts with every bit set; invalidateAll makes it 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityTitleContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTitleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.lifecycle.databinding.ContainerTitleBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
