/*
 * Concrete binding for fragment_widget_course that holds one view, the title bar. The public
 * constructor has mapBindings scan the root once into a two-slot array, with the root at 0 and the
 * bar at 1, and the private constructor reads the bar from it. inflate goes through
 * ViewDataBinding.inflateInternal with a null component. The layout has no variables, so the dirty
 * flag is the only binding state.
 */
package app.module.main.step.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout fragment_widget_course (res/layout/fragment_widget_course.xml); the views it binds are looked up by id. */
public class TransactionsResponse extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // 1 is titleBar's slot in the mapBindings array, hence the size 2 passed below.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.titleBar, 1);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar titleBar;

    /**
     * All bits are set until invalidateAll in the constructor stores 1; executeBindings clears it,
     * so hasPendingBindings stays true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public TransactionsResponse(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransactionsResponse(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TransactionsResponse inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_widget_course, root, attachToRoot, null);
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
            mDirtyFlags = 0;
        }
    }
}
