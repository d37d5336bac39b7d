/*
 * Binds the mirorio_content layout. mapBindings fills seven slots, and the private constructor
 * casts slots 1 to 6 into typed view fields matched by id. An AwardViewModel can be set, which
 * marks the binding dirty and asks for a rebind, while executeBindings only clears the dirty flag.
 * When this layout is included by MirorioBinding, the parent passes invalidation and execution on
 * to this binding.
 */
package app.game.core.mirorio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout mirorio_content (res/layout/mirorio_content.xml); the views it binds are looked up by id. */
public class MirorioContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot that the constructor casts into the field of the same name, so
        // these numbers must match those casts.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rootLayout, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.marqueeView, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.lottieView, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rewardIcon, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.scratchButton, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toggleSwitch, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.sunfusheng.marqueeview.MarqueeView marqueeView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rewardIcon;
    @NonNull
    public final android.widget.TextView scratchButton;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

    /**
     * All bits are set at first, and the constructor's invalidateAll resets the value to 1. A new
     * binding therefore reports pending bindings until it has been executed.
     */
    private long mDirtyFlags = -1L;

    public MirorioContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MirorioContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.marqueeView = (com.sunfusheng.marqueeview.MarqueeView) bindings[2];
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.rewardIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.scratchButton = (android.widget.TextView) bindings[5];
        this.toggleSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        // The root's layout tag is removed once it has been mapped, and setRootTag then ties this
        // binding to the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MirorioContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mirorio_content, root, attachToRoot, null);
    }

    @Nullable
    protected app.game.reward.viewmodel.AwardViewModel mViewModel;

    public void setViewModel(@Nullable app.game.reward.viewmodel.AwardViewModel viewModel) {
        this.mViewModel = viewModel;
        // Replacing the model, even with null, always schedules a rebind.
        invalidateAll();
    }

    @Nullable
    public app.game.reward.viewmodel.AwardViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the work; executeBindings runs later and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read uses the same lock under which invalidateAll and executeBindings write the
            // flag.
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
            // Clearing the flag is all this method does, and no view properties are set from the
            // model.
            mDirtyFlags = 0;
        }

    }
}
