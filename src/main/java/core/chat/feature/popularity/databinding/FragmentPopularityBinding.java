/*
 * A single concrete binding for fragment_popularity: it finds five views by id into final fields
 * and binds no values. It tracks pending state with one dirty flag and has no includes or observed
 * fields, so executing only clears the flag.
 */
package core.chat.feature.popularity.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout fragment_popularity (res/layout/fragment_popularity.xml); the views it binds are looked up by id. */
public class FragmentPopularityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 match the casts in the private constructor; slot 0 is the root, hence six
        // slots.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.closeButton, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.popularityText, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.animationView, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.actionText, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tipText, 5);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final android.widget.TextView popularityText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView tipText;

    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPopularityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPopularityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.popularityText = (android.widget.TextView) bindings[2];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.actionText = (android.widget.TextView) bindings[4];
        this.tipText = (android.widget.TextView) bindings[5];
        // The layout tag on the root is cleared after mapping; setRootTag then stores this binding
        // there.
        root.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which executes nothing beyond clearing the
        // flag.
        invalidateAll();
    }

    @NonNull
    public static FragmentPopularityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popularity, root, attachToRoot, null);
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
            // True only between construction or invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
