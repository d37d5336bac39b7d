/*
 * Data binding for a layout whose root is a ConstraintLayout. A dirty-flag word tracks whether a
 * rebind is pending. The constructor maps the views into an array, takes the root from slot 0 and
 * an ImageView from slot 1, then invalidates to request a rebind. executeBindings only clears the
 * flags.
 */
package app.ui.ids.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBinding extends BaseDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the appTheme view id to binding slot 1, which the constructor reads as the ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(app.ui.ids.ViewIds.appTheme, 1);
    }

    public ConstraintBinding(DataBindingComponent modulesComponent, View root) {
        // The 2 is the number of slots mapBindings fills: slot 0 for the root and slot 1 for the
        // mapped view.
        this(modulesComponent, root, ViewDataBinding.mapBindings(modulesComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ConstraintBinding(DataBindingComponent modulesComponent, View root, Object[] bindings) {
        super(modulesComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
