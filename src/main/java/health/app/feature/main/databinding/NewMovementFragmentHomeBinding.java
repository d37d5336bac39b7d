/*
 * Inflates a layout with a TextToolbar, a title TextView, a RecyclerView and a FrameLayout, and
 * exposes each as a public field. The static table assigns those ids slots 1 to 4. mapBindings,
 * given a count of 5, gathers the views into an array, and the private constructor casts them.
 * Because nothing is bound from data, the dirty-flag overrides only note whether a rebind was
 * requested, and a binding pass only clears that note.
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

/** Binding for layout new_movement_fragment_home (res/layout/new_movement_fragment_home.xml); the views it binds are looked up by id. */
public class NewMovementFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvTitle, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.movementList, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adContainer, 4);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView movementList;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Initialised to all ones, then set to 0x1 by the constructor's invalidateAll. In either state
     * hasPendingBindings answers true.
     */
    private long mDirtyFlags = -1L;

    public NewMovementFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 holds indexes 0 to 4, which is just enough for slot 4, the highest in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewMovementFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.movementList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.adContainer = (android.widget.FrameLayout) bindings[4];
        // Clearing the root's tag before setRootTag leaves only the binding stored on the root,
        // where the library looks it up from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewMovementFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no binding component. The attachToRoot flag decides whether the new tree is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_movement_fragment_home, root, attachToRoot, null);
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
        // No observable fields were registered, because the base constructor got 0, so no change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
