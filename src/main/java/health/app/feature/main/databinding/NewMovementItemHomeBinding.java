/*
 * Inflates a layout whose clickable LinearLayout and three TextViews become public fields. The
 * static table gives the four ids slots 1 to 4, mapBindings fills a five-slot array from the view
 * tree, and the private constructor casts each slot to its type. Each inflate call builds a new
 * view tree with its own binding. No data is bound, so the flag methods only record and clear a
 * pending rebind.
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

/** Binding for layout new_movement_item_home (res/layout/new_movement_item_home.xml); the views it binds are looked up by id. */
public class NewMovementItemHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.clickArea, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.title, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.subTitle, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btn, 4);
    }

    @NonNull
    public final android.widget.LinearLayout clickArea;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView btn;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x1. Any non-zero value means
     * a binding pass is still due.
     */
    private long mDirtyFlags = -1L;

    public NewMovementItemHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 gives indexes 0 to 4 and must exceed the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewMovementItemHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A cast fails at run time if the view found at that slot is not of the declared type.
        this.clickArea = (android.widget.LinearLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.subTitle = (android.widget.TextView) bindings[3];
        this.btn = (android.widget.TextView) bindings[4];
        // With the tag cleared, setRootTag stores this binding on the root so it can later be
        // retrieved from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewMovementItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_movement_item_home, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, then asks for a rebind, which later
            // clears them.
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
            mDirtyFlags = 0;
        }
    }
}
