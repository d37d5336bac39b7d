/*
 * Connects a track page layout to BaseTrackBinding. The ID table fills slots 1 to 4 with the inset
 * view, toolbar, top spacer and recycler view, and slot 0 is the root layout. The layout has no
 * expressions. The constructor sets dirty bit 0x1 through oOooOoo, and oo0oooO only clears it. A
 * later oOooOoo call would just make ooOo0o0o report true again until the next clear.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.binding.BindingComponent;

public class TrackPageBinding extends BaseTrackBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left out because it is the root layout passed separately as constraintRoot.
        sViewsWithIds.put(app.databinding.ids.ResourceIds.insetView, 1);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.toolbar, 2);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.topSpace, 3);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.recyclerView, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public TrackPageBinding(BindingComponent bindingComponent, View root) {
        // The size 5 covers the root in slot 0 and the four table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TrackPageBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must match the BaseTrackBinding parameter order, starting
        // with the plain View in slot 3.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.tz.gg.pipe.view.AutoInsetView) bindings[1]
                , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[2]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root tag needs clearing, since every other view is found through the ID table.
        this.constraintRoot.setTag(null);
        this.setRootTag(root);
        this.oOooOoo();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void oOooOoo() {
        synchronized (this) {
            // The flag value only keeps ooOo0o0o returning true until oo0oooO clears it.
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
        // The local field count of 0 means no observed field exists to report.
        return false;
    }

    // this layout has no expressions, so only the dirty flags are cleared
    @Override
    public void oo0oooO() {
        synchronized (this) {
            // No view depends on any bit here, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
