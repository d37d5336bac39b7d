/*
 * Concrete binding for a scaled button layout with eight views and no bound variables, laid out
 * like the font-scale button but with its own slot order. mapBindings walks the root into an
 * eight-slot array using sViewsWithIds, and the array constructor casts each slot to its view. A
 * single dirty flag in mDirtyFlags drives rebinding: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it, all while holding the instance lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.impl.PageType;
import viewType.binding.DataBindingComponent;

public class ScaledButtonBinding extends ScaledButtonBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(PageType.content_layout, 1);
        sViewsWithIds.put(PageType.border_view, 2);
        sViewsWithIds.put(PageType.frame_container, 3);
        sViewsWithIds.put(PageType.label_text, 4);
        sViewsWithIds.put(PageType.action_button, 5);
        sViewsWithIds.put(PageType.image_view, 6);
        sViewsWithIds.put(PageType.close_button, 7);
    }

    public ScaledButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root and slots 1 to 7 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty bit this binding uses; requestRebind then schedules the
            // pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only resets the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ScaledButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the font-scale button: 5 action button, 4 label, 2 border, 7
        // close button, 3 frame, 1 content layout, 6 image and 0 the root.
        super(bindingComponent, root, 0, (FontScaleButton) bindings[5], (FontScaleTextView) bindings[4], (RunningBorderView) bindings[2], (ImageButton) bindings[7], (FrameLayout) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[6], (RelativeLayout) bindings[0]);
        // The root layout's tag is cleared once mapBindings has read it, and setRootTag ties the
        // root view to this binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists and every call returns false.
        return false;
    }
}
