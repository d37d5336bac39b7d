/*
 * Wraps a layout whose only tracked view is empty_view. The public constructor gathers views by id
 * into an array through mapBindings, and the private one reads slot 1 from it, tags the root with
 * the binding and schedules a first rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** The news lists' empty / retry view (layout search_bar). */
public class SearchBarBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 here must match the bindings[1] read in the private constructor and stay below
        // the array size 2 passed to mapBindings.
        sViewsWithIds.put(R.id.empty_view, 1);
    }

    public final View emptyView;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyView = (View) bindings[1];
        setRootTag(root);
        // This only schedules a rebind, because there is no bound state to fill in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
