/*
 * Binds the wallet layout, whose view at index 1 holds a detail_layout include. sIncludes tells
 * mapBindings to bind that include and put its binding at index 2, which reaches the superclass as
 * an OverviewBinding. sViewsWithIds places the other views at indexes 3 to 10. viewModel is
 * registered as a contained binding. Invalidation, pending checks and execution are all passed on
 * to it after this binding's own flag is handled.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

public class WalletLayoutBindingImpl extends WalletLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 11 to match the bindings array; entry 1 is the view holding the include, and 2 is
        // the slot for its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"detail_layout"},
            new int[] {2},
            new int[] {R.layout.detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.mBannerAdContainer, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.walletView, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.bannerImage, 9);
        sViewsWithIds.put(R.id.mSplashAdContainer, 10);
    }

    private long mDirtyFlags = -1L;

    public WalletLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WalletLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (OverviewBinding) bindings[2]
            , (com.mc.cpyr.running.common.widgets.UserWalletView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        root.setTag(null);
        // Makes this the containing binding of viewModel, so viewModel's rebind requests are
        // routed through this binding.
        setContainedBinding(this.viewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full refresh reaches the included views.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the nested one has work left.
        return viewModel.hasPendingBindings();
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
        // Runs the nested binding as part of this pass instead of on its own.
        executeBindingsOn(viewModel);
    }
}
