/*
 * Concrete binding for the recycler-with-toolbar layout. The static table sends four view ids to
 * slots 1 to 4, and mapBindings fills a five-slot array with the root ConstraintLayout in slot 0.
 * The constructor hands slots 1 to 4 to RecyclerToolbarBinding and keeps the root as mainLayout.
 * No variables are bound, so the dirty flag only records that the first, empty binding pass is
 * pending.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import binding.support.DataBindingComponent;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public class RecyclerToolbarMainBinding extends RecyclerToolbarBinding 
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers fix the indexes cast in the constructor; for example, ResourceIds.toolbar
     * goes to slot 2, which is cast to TextToolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put( ResourceIds.bannerAd, 1 );
        sViewsWithIds.put( ResourceIds.toolbar, 2 );
        sViewsWithIds.put( ResourceIds.baseline, 3 );
        sViewsWithIds.put( ResourceIds.recyclerView, 4 );
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public long mDirtyFlags = -1L;
    public RecyclerToolbarMainBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 is the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecyclerToolbarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (AutoInsetView) bindings[1]
            , (TextToolbar) bindings[2]
            );
        // Slot 0 is always the root view of the inflated layout.
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag now that mapping no longer needs it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has run after the latest invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing observable is bound, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since no expressions are bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
