/*
 * Concrete binding for a profile header. A static table maps six view ids to slots, and the
 * runtime fills a seven-slot array from the inflated tree. The constructor hands slots 1 to 6 to
 * ToolbarItemBinding and keeps slot 0 as the root. No expressions are bound, so the dirty flag
 * only records that a rebind was requested, and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import com.tz.gg.pipe.view.AutoInsetView;
import viewType.binding.DataBindingComponent;

public class ProfileHeaderBinding extends ToolbarItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. For example, icon maps to 3, and
        // bindings[3] becomes the icon field through ToolbarItemBinding's imageView argument.
        sViewsWithIds.put(ResourceIds.status_bar, 1);
        sViewsWithIds.put(ResourceIds.container, 2);
        sViewsWithIds.put(ResourceIds.icon, 3);
        sViewsWithIds.put(ResourceIds.scroll_view, 4);
        sViewsWithIds.put(ResourceIds.root_layout, 5);
        sViewsWithIds.put(ResourceIds.label, 6);
    }
    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 counts the six mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    public final ConstraintLayout mRoot;
    /**
     * The initializer sets this to -1 before the constructor body runs, and invalidateAll then
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ToolbarItemBinding's parameters, so root_layout in slot 5 goes first
        // and label in slot 6 goes fourth.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (AutoInsetView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[6]
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[2]
        );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
