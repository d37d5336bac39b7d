/*
 * Concrete binding for the timing-box dialog. The public constructor uses mapBindings to gather
 * views into a five-slot array keyed by sViewsWithIds. The private one casts slots 1 to 4 for the
 * superclass, keeps slot 0 as the FrameLayout root, replaces its layout tag with the binding and
 * marks it dirty. The only state is mDirtyFlags, always touched under the instance lock.
 */
package app.ui.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

public class DialogTimingBoxBindingImpl extends DialogTimingBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices must agree with the casts in the private constructor: 1 MoneyAnimView, 2
        // TextView button, 3 ImageView and 4 countdown TextView. The array size 5 covers slots 0
        // to 4.
        sViewsWithIds.put(R.id.tb_money_view, 1);
        sViewsWithIds.put(R.id.tb_reward_btn, 2);
        sViewsWithIds.put(R.id.tb_close_img, 3);
        sViewsWithIds.put(R.id.tb_count_down_tv, 4);
    }

    /**
     * The root FrameLayout. Its layout tag is cleared so setRootTag can store the binding instead.
     */
    private final android.widget.FrameLayout mboundView0;

    /**
     * -1 has every bit set, so the binding counts as pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public DialogTimingBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTimingBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lc.main.widgets.MoneyAnimView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Nothing is bound from data, so executing bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
