/*
 * Binding for an item layout with a RelativeLayout root and six child views: icon, title,
 * subtitle, button, label and description. It has no bound variables. mapBindings fills a
 * seven-slot array from viewsWithIds, and the constructor hands the slots to RoundBaseBinding out
 * of slot order. The static fields are declared below the constructors, but class initialization
 * fills them before any constructor runs. Rebinding works by one dirty bit, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.ui.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewType.binding.DataBindingComponent;

public class RoundTextItemBinding extends RoundBaseBinding {

    public RoundTextItemBinding(DataBindingComponent rootObj, View rootView) {
        // 7 slots: the root at 0 and six ids at 1 to 6.
        this(rootObj, rootView, mapBindings(rootObj, rootView, 7, includedLayouts, viewsWithIds));
    }

    public RoundTextItemBinding(DataBindingComponent rootObj, View rootView, Object[] p) {
        // Slots go in the order 1, 3, 4, 2, 5, 6, so the base constructor's parameter order
        // decides the mapping. For example, itemTitle in slot 2 is the fourth view argument, after
        // the button in slot 4.
        super(rootObj, rootView, 0,
                p[1]!=null ? (android.widget.ImageView) p[1] : null
                , p[3]!=null ? (android.widget.TextView) p[3] : null
                , p[4]!=null ? (com.flyco.roundview.RoundTextView) p[4] : null
                , p[2]!=null ? (android.widget.TextView) p[2] : null
                , p[5]!=null ? (android.widget.TextView) p[5] : null
                , p[6]!=null ? (android.widget.TextView) p[6] : null
                );
        this.rootLayout = p[0]!=null ? (android.widget.RelativeLayout) p[0] : null;

        // Slot 0 must be non-null, since the root is dereferenced here.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // no bound variables, only the dirty flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    /**
     * All bits set at first; the constructor's invalidateAll overwrites this with 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;

    public final android.widget.RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here fix which p index each view is read from in the constructor.
        viewsWithIds.put(app.feed.settings.ViewIds.itemIcon, 1);
        viewsWithIds.put(app.feed.settings.ViewIds.itemTitle, 2);
        viewsWithIds.put(app.feed.settings.ViewIds.itemSubtitle, 3);
        viewsWithIds.put(app.feed.settings.ViewIds.itemButton, 4);
        viewsWithIds.put(app.feed.settings.ViewIds.itemLabel, 5);
        viewsWithIds.put(app.feed.settings.ViewIds.itemDesc, 6);
    }


}
