/*
 * Concrete binding for item_stat. The public constructor has mapBindings scan the layout once into
 * an array, with the root at slot 0 and the three views at slots 1 to 3, and the private
 * constructor hands those views up. The layout has no variables, so binding only clears the dirty
 * flag.
 */
package app.main.client.mobile.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class RetrofitApiImpl extends RetrofitApi {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the mapBindings array, which is why 4 is passed as the
        // array size.
        sViewsWithIds.put(R.id.stat_container, 1);
        sViewsWithIds.put(R.id.stat_count, 2);
        sViewsWithIds.put(R.id.stat_label, 3);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 1; executeBindings
     * then clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public RetrofitApiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RetrofitApiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and then setRootTag stores this binding on
        // the root.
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
