/*
 * Inflates a layout holding a TextToolbar and a RecyclerView and hands both to callers as public
 * fields. The public constructor looks the views up through the static id-to-slot table, and the
 * private constructor casts slots 1 and 2. No data is bound, so the dirty flag only records
 * whether a rebind is pending, and executeBindings only clears it.
 */
package health.app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout new_movement_fragment_history (res/layout/new_movement_fragment_history.xml); the views it binds are looked up by id. */
public class NewMovementFragmentHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.historyList, 2);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;

    /**
     * All bits are set at first, so the binding reports pending work until its first binding pass.
     */
    private long mDirtyFlags = -1L;

    public NewMovementFragmentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers indexes 0 to 2, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewMovementFragmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast reads the slot its id was given in the static table, so the table and these
        // casts must change together.
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.historyList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // The tag is cleared, then setRootTag stores this binding on the root view so it can later
        // be found from that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewMovementFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_movement_fragment_history, root, attachToRoot, null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock that hasPendingBindings reads, so a pass on one thread is
            // seen as complete by the other.
            mDirtyFlags = 0;
        }
    }
}
