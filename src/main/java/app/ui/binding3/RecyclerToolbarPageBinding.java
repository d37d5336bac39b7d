/*
 * Binding for a page that holds a list under a toolbar, built on ToolbarListBinding. mapBindings
 * fills five slots: the root ConstraintLayout in slot 0, and the banner, toolbar, baseline and
 * recycler view in slots 1 to 4 as the static table orders them. The constructor casts these for
 * the superclass and keeps the root as mainLayout. With no bound variables, the dirty flag only
 * tracks whether the empty first pass has run.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import binding.support.DataBindingComponent;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public class RecyclerToolbarPageBinding extends ToolbarListBinding 
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Any change here must be matched in the constructor's casts; slot 4, for example, must be the
     * RecyclerView.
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
    public RecyclerToolbarPageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots cover the root and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecyclerToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (AutoInsetView) bindings[1]
            , (TextToolbar) bindings[2]
            );
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is still pending.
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
     * Always false because no observable fields exist.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag and does nothing else.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
