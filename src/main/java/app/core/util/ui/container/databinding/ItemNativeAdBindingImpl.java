/*
 * Resolves the native ad item's four views by id once and passes them to the abstract base in
 * icon, title, headline, button order. mapBindings fills a five-slot array with the root at slot
 * 0. The constructor clears the root's layout tag, records the binding on the root and schedules
 * one pass, which only clears the dirty flag.
 */
package app.core.util.ui.container.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class ItemNativeAdBindingImpl extends ItemNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slot numbers must agree with the casts below. Swapping two would fail with a
        // ClassCastException or put a view in the wrong field.
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.headlineView, 3);
        sViewsWithIds.put(R.id.ctaView, 4);
    }

    /**
     * Every bit is set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((android.view.View) bindings[0]).setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
