/*
 * Holds view references for a detail screen layout with 25 mapped views and no bound variables.
 * The static table gives each view id an array slot; the short constructor has mapBindings walk
 * the root view and fill a 25-slot array, and the long constructor casts those slots and hands
 * them to OverviewBinding. After construction, invalidateAll marks the binding dirty and asks for
 * a rebind, and executeBindings later only clears that mark, since no expressions are bound.
 * mDirtyFlags is the state these methods share, and it is read and written under the instance
 * lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import androidx.databinding.DataBindingComponent;

public class DetailLayoutBinding extends OverviewBinding 
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 24, and slot 0 is left for the root view that mapBindings places
     * there, so the array size passed below must be 25. A new view needs a new slot here, a larger
     * size and a matching cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put( ResourceIds.headerLayout, 1 );
        sViewsWithIds.put( ResourceIds.detailImage2, 2 );
        sViewsWithIds.put( ResourceIds.progressView, 3 );
        sViewsWithIds.put( ResourceIds.detailText4, 4 );
        sViewsWithIds.put( ResourceIds.detailText5, 5 );
        sViewsWithIds.put( ResourceIds.detailText6, 6 );
        sViewsWithIds.put( ResourceIds.detailText7, 7 );
        sViewsWithIds.put( ResourceIds.detailText8, 8 );
        sViewsWithIds.put( ResourceIds.detailText9, 9 );
        sViewsWithIds.put( ResourceIds.detailText10, 10 );
        sViewsWithIds.put( ResourceIds.detailLayout, 11 );
        sViewsWithIds.put( ResourceIds.detailImage12, 12 );
        sViewsWithIds.put( ResourceIds.detailText13, 13 );
        sViewsWithIds.put( ResourceIds.detailText14, 14 );
        sViewsWithIds.put( ResourceIds.detailImage15, 15 );
        sViewsWithIds.put( ResourceIds.detailImage16, 16 );
        sViewsWithIds.put( ResourceIds.detailImage17, 17 );
        sViewsWithIds.put( ResourceIds.detailText18, 18 );
        sViewsWithIds.put( ResourceIds.detailImage19, 19 );
        sViewsWithIds.put( ResourceIds.detailImage20, 20 );
        sViewsWithIds.put( ResourceIds.detailText21, 21 );
        sViewsWithIds.put( ResourceIds.detailImage22, 22 );
        sViewsWithIds.put( ResourceIds.detailImage23, 23 );
        sViewsWithIds.put( ResourceIds.detailImage24, 24 );
    }

    /**
     * Starts at -1 with all bits set and is reset to 1 by the invalidateAll call in the
     * constructor; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    public DetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills each slot whose view it finds in the tree; a slot it does not find
        // stays null, and the cast passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public DetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the OverviewBinding
        // constructor, and each slot must hold the cast type, or a ClassCastException is thrown
        // here. For example, slot 3 must be the circular progress view. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.mc.cpyr.running.common.widgets.CircularProgressView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears this view's tag once mapping is done, because mapBindings relies on view tags to
        // find views and they are not needed afterwards.
        this.progressContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the first dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses. Writing it under the lock keeps it ordered with
     * the reads in hasPendingBindings and executeBindings, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true right after construction or invalidateAll, while the flag is 0x1, and false
     * once executeBindings has cleared it.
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
     * No observable variables or fields are bound here, since the local field count is 0, so no
     * change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, because with no binding expressions there is nothing to write into
     * the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
