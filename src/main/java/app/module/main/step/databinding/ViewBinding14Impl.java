/*
 * Concrete item_online_red_packet binding: mapBindings scans the inflated root once into a
 * four-slot array, and the private constructor passes slots 1 to 3 up as the picture, the
 * animation and the label. The layout has no variables, so a bind only resets the dirty flag.
 */
package app.module.main.step.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class ViewBinding14Impl extends ViewBinding14 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in that array; slot 0 is the root, so 4 is passed as the
        // size.
        sViewsWithIds.put(R.id.iv_item_rp, 1);
        sViewsWithIds.put(R.id.lottie_view_red, 2);
        sViewsWithIds.put(R.id.tv_item_rp, 3);
    }

    /**
     * The value stays non-zero until executeBindings clears it, and that is all hasPendingBindings
     * checks.
     */
    private long mDirtyFlags = -1L;

    public ViewBinding14Impl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewBinding14Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // setRootTag stores this binding on the root view so the binding can be looked up from the
        // view.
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
