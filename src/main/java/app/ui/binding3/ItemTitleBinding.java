/*
 * Concrete binding for the title item layout, built on HeaderBinding and with no bound variables.
 * mapBindings fills a five-slot array with the root and four id-marked views. The array
 * constructor passes the views on to HeaderBinding and keeps the root. The dirty flag follows the
 * usual cycle: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;

public class ItemTitleBinding extends HeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold image, value, info and text in that order. Slot 0 is the root, so
        // mapBindings needs 5 slots.
        sViewsWithIds.put(ResourceIds.titleImage, 1);
        sViewsWithIds.put(ResourceIds.titleValue, 2);
        sViewsWithIds.put(ResourceIds.titleInfo, 3);
        sViewsWithIds.put(ResourceIds.titleText, 4);
    }

    public ItemTitleBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only clears the flag and touches no view.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemTitleBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 bindingComponent, View root, Object[] bindings) {
        // Traced through HeaderBinding: titleText in slot 4 becomes titleView, titleImage in slot
        // 1 fills the unstored icon argument, titleInfo in slot 3 becomes subtitleView, and
        // titleValue in slot 2 becomes valueView.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings read on the root view, now that the root has its own
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
