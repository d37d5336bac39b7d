/*
 * Connects a small progress layout to BaseProgressBinding. It fills three slots: slot 0 is the
 * root layout, and slots 1 and 2, a text view and a VerticalProgress, come from the ID table. The
 * layout has no expressions. The constructor sets dirty bit 0x1 through oOooOoo, and oo0oooO just
 * clears the flags.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.binding.BindingComponent;

public class ProgressBinding extends BaseProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ids.ResourceIds.progressText, 1);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.verticalProgress, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ProgressBinding(BindingComponent bindingComponent, View root) {
        // The size 3 matches slot 0 for the root plus the two table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ProgressBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.cc.bb.apacket13.step.view.VerticalProgress) bindings[2]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.setRootTag(root);
        this.oOooOoo();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void oOooOoo() {
        synchronized (this) {
            // The value 0x1 only makes ooOo0o0o report pending work until oo0oooO runs.
            this.mDirtyFlags = 0x1L;
        }
        this.oO00000O();
    }

    // reports whether a binding is still dirty
    @Override
    public boolean ooOo0o0o() {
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

    // this layout has no expressions, so only the dirty flags are cleared
    @Override
    public void oo0oooO() {
        synchronized (this) {
            // No bit selects any view work, so the flags are reset without being read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
