/*
 * Concrete binding for an item layout with a RelativeLayout root and three child views, and no
 * bound variables. mapBindings fills a slot array: slot 0 is the root, and viewsWithIds puts the
 * three child ids in slots 1 to 3. The constructor casts those slots into the base class fields.
 * It then calls invalidateAll, which sets one dirty bit and requests a rebind, and executeBindings
 * only clears that bit.
 */
package app.ui.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewType.binding.DataBindingComponent;

public class RoundImageItemBinding extends RoundImageBaseBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // These slot numbers must match the p indexes read in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(app.feed.settings.ViewIds.imageIcon, 1);
        viewsWithIds.put(app.feed.settings.ViewIds.imageTitle, 2);
        viewsWithIds.put(app.feed.settings.ViewIds.imageButton, 3);
    }

    public final android.widget.RelativeLayout rootLayout;
    public RoundImageItemBinding(DataBindingComponent rootObj, View rootView) {
        // 4 is the slot count: the root plus three mapped ids.
        this(rootObj, rootView, mapBindings(rootObj, rootView, 4, includedLayouts, viewsWithIds));
    }

    public RoundImageItemBinding(DataBindingComponent rootObj, View rootView, Object[] p) {
        super(rootObj, rootView, 0
                , p[1] != null ? (android.widget.ImageView) p[1] : null
                , p[2] != null ? (android.widget.TextView) p[2] : null
                , p[3] != null ? (com.flyco.roundview.RoundTextView) p[3] : null
        );
        this.rootLayout = p[0] != null ? (android.widget.RelativeLayout) p[0] : null;

        // rootLayout is dereferenced without a check, so slot 0 must hold the root. setRootTag
        // then attaches this binding to rootView.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // initialize
        invalidateAll();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices with no variables; any nonzero value means pending.
            dirtyFlags = 0x1L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change is never reported.
        return false;
    }


}
