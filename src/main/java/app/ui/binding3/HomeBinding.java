/*
 * Connects a full-screen home layout to its FullScreenBinding fields and sets the footer's rounded
 * background. mapBindings fills a fifteen-slot array. The constructor passes those views to the
 * superclass by slot, keeps slot 0 as the root layout and clears the view tags. It then sets dirty
 * bit 0x2 through oOooOoo. Later, oo0oooO reads and clears mDirtyFlags under the same lock and,
 * while 0x2 was set, builds a rounded rectangle and binds it to footerText. No field is observed,
 * so this bit is the only trigger for that work.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.binding.BindingComponent;

public class HomeBinding extends FullScreenBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots 2 through 14. Slots 0 and 1, the root layout and the footer
     * text, have no entry here, so mapBindings must find them another way; the constructor clears
     * their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ids.ResourceIds.scrollView, 2);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.insetView, 3);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.toolbar, 4);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.headerImage, 5);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.headerText, 6);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.labelText, 7);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.progressLayout, 8);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.infoText, 9);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.arcProgress, 10);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.leftText, 11);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.rightText, 12);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.taskList, 13);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.bottomContainer, 14);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public HomeBinding(BindingComponent bindingComponent, View root) {
        // The size 15 covers slots 0 through 14, so it must grow if a slot is added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public HomeBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts are positional and must
        // follow the superclass parameter order; slot 1 goes last as the footer text.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[14]
                , (com.tz.gg.pipe.view.AutoInsetView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (com.mc.cpyr.running.common.widgets.WalkArcProgressView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both views' tags are cleared once mapping is done, so the tags do not outlive the
        // lookup.
        this.constraintRoot.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        // Called last, after every field above is assigned, so oo0oooO can already reach
        // footerText.
        this.oOooOoo();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void oOooOoo() {
        synchronized (this) {
            // This assigns rather than ORs the flags, leaving 0x2 as the only pending bit. That is
            // the one bit oo0oooO tests.
            this.mDirtyFlags = 0x2L;
        }
        this.oO00000O();
    }

    // reports whether a binding is still dirty
    @Override
    public boolean ooOo0o0o() {
        synchronized (this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    // applies the rounded background of the footer text
    @Override
    public void oo0oooO() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a bit set by oOooOoo
            // during the view work below survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags hold 0x2, so 0x2 & 0x2 is nonzero and the
        // background is applied. A second call sees 0 and skips the block.
        if ((dirtyFlags & 0x2L) != 0) {
            {
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder shapeBuilder$creator = com.mc.cpyr.lib_common.databinding.DrawableLoader.newShape(com.github.forjrking.drawable.Shape.RECTANGLE);
                // The radius 24.0f and the hex fill string are fixed values; no bound data feeds
                // them.
                shapeBuilder$creator.setCornerRadius(24.0f);
                shapeBuilder$creator.setSolidColor("#5851FD");
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder binder$mergedComponent = shapeBuilder$creator;
                // BackgroundBinder receives the configured builder together with the target view.
                app.ui.binding2.BackgroundBinder.bindBackground(this.footerText, binder$mergedComponent);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
