/*
 * Concrete binding for the run layout that sets no values itself and only manages the included
 * home binding. Its static maps give mapBindings eleven slots: the include's root goes to slot 2
 * inside the view at slot 1, and the mapped ids fill slots 3 to 10. Invalidation, pending checks,
 * execution and the lifecycle owner are all passed down to homeInclude, while dirtyFlags, guarded
 * by the instance lock, tracks this binding's own state.
 */
package app.databinding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.DefaultIds;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class RunBinding extends AbstractRunBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 1 is the view that holds the include; the include's root goes to slot 2 and is
        // bound with the home layout id.
        sIncludes.setIncludes(
            1
            , new String[] {"vest_main_run_layout_home"}
            , new int[] {2}
            , new int[] {LayoutIds.homeLayoutId});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.chartId, 3);
        sViewsWithIds.put(ViewIds.progressBarId, 4);
        sViewsWithIds.put(ViewIds.subtitleId, 5);
        sViewsWithIds.put(ViewIds.captionId, 6);
        sViewsWithIds.put(ViewIds.loadingId, 7);
        sViewsWithIds.put(ViewIds.rootId, 8);
        sViewsWithIds.put(ViewIds.containerId, 9);
        sViewsWithIds.put(ViewIds.scrollId, 10);
    }


    public RunBinding(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RunBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // One observed field is declared here, and onFieldChange uses its id 0 for homeInclude.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (app.databinding.home.AbstractHomeBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            );
        this.contentBar.setTag(null);
        // Links the included binding to this binding so that it is treated as part of it.
        setContainedBinding(this.homeInclude);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; only onChangeModel sets bit 0x1.
                dirtyFlags = 0x2L;
        }
        this.homeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (homeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int deepFromParent) {
        switch (fieldId) {
            case 0 :
                // The depth argument is passed on as onChangeModel's fieldId.
                return onChangeModel((app.databinding.home.AbstractHomeBinding) object, deepFromParent);
        }
        return false;
    }

    public final boolean onChangeModel(app.databinding.home.AbstractHomeBinding Model, int fieldId) {
        // For example, a depth of 0 equals DefaultIds.defaultId, so bit 0x1 is set and the method
        // returns true. Any other value returns false and sets nothing.
        if (fieldId == DefaultIds.defaultId) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no value here depends on them; the
            // included binding's own flags decide what it rebinds.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(homeInclude);
    }



    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the included binding uses it too.
        this.homeInclude.setLifecycleOwner(lifecycleOwner);
    }
}
