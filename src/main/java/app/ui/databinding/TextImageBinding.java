/*
 * Concrete binding for a layout with a title, a subtitle and an icon, built on the font-scale
 * layout base. mapBindings walks the root into a four-slot array, the root at slot 0 and the three
 * id-mapped views after it, and the array constructor casts each slot. One dirty flag, set by
 * invalidateAll and cleared by executeBindings, decides what hasPendingBindings reports.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.impl.PageType;
import androidx.databinding.DataBindingComponent;

public class TextImageBinding extends FontScaleLayoutBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves the binding pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(PageType.subtitle_text, 1);
        sViewsWithIds.put(PageType.icon, 2);
        sViewsWithIds.put(PageType.title_text, 3);
    }

    public TextImageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus subtitle, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty value 1 is set under the lock before a rebind is requested.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions bound, the pass only clears the flag.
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

    public TextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title and slot 1 the subtitle, the reverse of the order in which the base
        // constructor takes its text views.
        super(bindingComponent, root, 0, (FontScaleTextView) bindings[3], (ImageView) bindings[2], (FontScaleTextView) bindings[1], (ConstraintLayout) bindings[0]);
        // The root tag is cleared after mapBindings has used it, and setRootTag associates the
        // root view with this binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never dirty this binding.
        return false;
    }
}
