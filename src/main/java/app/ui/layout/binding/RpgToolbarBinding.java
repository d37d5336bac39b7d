/*
 * Binding for a toolbar layout with a LinearLayout root, an inset view, a toolbar and two frames,
 * and no bound variables. viewsWithIds assigns the four child ids to slots 1 to 4, mapBindings
 * fills five slots, and the constructor casts them into ToolbarBaseBinding. A view missing from
 * the layout becomes null, while a view of the wrong type throws ClassCastException.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.feed.settings.ViewIds;

import viewType.binding.DataBindingComponent;

public class RpgToolbarBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts =  null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.insetView, 1);
        viewsWithIds.put(ViewIds.toolbar, 2);
        viewsWithIds.put(ViewIds.contentFrame, 3);
        viewsWithIds.put(ViewIds.containerFrame, 4);
    }

    /**
     * -1L sets all bits; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This uses bit value 2 rather than 1, but only zero versus nonzero matters to
            // hasPendingBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // no bound variables, only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public RpgToolbarBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the slot count: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public RpgToolbarBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed as 1, 4, 0, 3, 2: inset view, containerFrame, root LinearLayout,
        // contentFrame and toolbar.
        super(bindingComponent, root, 0
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.mc.cpyr.rgp.model.ui.RpgToolbar) bindings[2]
            );
        // rootLayout is inherited and not assigned in this class, so it must be non-null when the
        // super call returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
