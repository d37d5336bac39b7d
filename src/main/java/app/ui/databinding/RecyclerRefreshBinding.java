/*
 * Binds a refreshable list page that includes a header layout. It resolves eight slots from the
 * root: the root at 0, the header's binding at 1 and six views at 2 to 7. The header is observed
 * as local field 0, and rebinding, invalidation, pending checks and the lifecycle owner are passed
 * on to it. In dirtyFlags, bit value 1 marks a header change and bit value 2 marks a full
 * invalidation.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.impl.LayoutIds;
import app.news.impl.PageType;
import app.news.impl.ToolbarIds;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class RecyclerRefreshBinding extends RecyclerRefreshBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        // Size 8 equals the slot count given to mapBindings; setIncludes says the view in slot 0
        // holds one include named header_layout, whose binding goes to slot 1 and whose layout is
        // LayoutIds.headerLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0
                , new String[]{"header_layout"}
                , new int[]{1}, new int[]{LayoutIds.headerLayout});
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(PageType.rightLayout, 2);
        viewIdIndexMap.put(PageType.statusBarLayout, 3);
        viewIdIndexMap.put(PageType.toolbarIcon, 4);
        viewIdIndexMap.put(PageType.titleText, 5);
        viewIdIndexMap.put(PageType.swipeRefresh, 6);
        viewIdIndexMap.put(PageType.recyclerView, 7);

    }

    
    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent , root, 8, includedLayouts, viewIdIndexMap));

    }
    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // localFieldCount is 1 because the included header is the one observed field.
        super(bindingComponent, root, 1
                    , (HeaderBinding) bindings[1]
                    , (ImageView) bindings[4]
                    , (ConstraintLayout) bindings[2]
                    , (TextView) bindings[5]
                    , (XSwipeRefreshLayout) bindings[6]
                    , (XRecyclerView) bindings[7]
                    , (ConstraintLayout) bindings[0]
                    , (EmptyStatusBarView) bindings[3]
                );

        // Makes the header a child of this binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedHeader);
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            this.dirtyFlags = 0L;

        }

        // Running the header's bindings here means one rebind of this page also brings the header
        // up to date.
        ViewDataBinding.executeBindingsOn(this.includedHeader);

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if ((dirtyFlags != 0L)) {

                return true;

            }

        }

        // A header that is dirty on its own still counts as pending for this page.
        if (this.includedHeader.hasPendingBindings()) {

            return true;

        }

        return false;

    }


    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Sets only bit value 2, which drops any header-change bit; the header is then
            // invalidated on its own.
            dirtyFlags = 2L;

        }

        includedHeader.invalidateAll();

        requestRebind();

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {

            case 0:

                return onItemChanged((HeaderBinding) object, fieldId);

            default:

                return false;

        }

    }


    public final boolean onItemChanged(HeaderBinding object, int fieldId) {

        // Only a whole-object notification (ToolbarIds._all) marks this binding dirty; any other
        // fieldId returns false and is ignored.
        if (fieldId != ToolbarIds._all) {

            return false;

        }

        synchronized(this) {

            // ORs in bit value 1 so a pending full invalidation is kept: 2 | 1 gives 3.
            dirtyFlags |= 1L;
            return true;

        }

    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // The header gets the same owner, so any lifecycle-aware data it observes follows this
        // page's lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);

    }

}
