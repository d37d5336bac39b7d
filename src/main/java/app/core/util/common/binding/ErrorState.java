/*
 * Holds direct references to the eight id-bearing views of the award dialog layout, found once
 * when the binding is built. The public constructor walks the root view with mapBindings, which
 * fills a nine-slot array using sViewsWithIds. The private constructor casts each slot to its view
 * field, clears the root's layout tag and stores this binding on the root. No variables are bound,
 * so the dirty-flag methods only track whether a scheduled pass has run.
 */
package app.core.util.common.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout lib_common_award_dialog (res/layout/lib_common_award_dialog.xml); the views it binds are looked up by id. */
public class ErrorState extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, so these
        // slots run from 1 to 8.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rootLayout, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.claimButton, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.statusLabel, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.rewardText, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.amountLabel, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.amountText, 6);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adButton, 7);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.container, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView claimButton;
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView adButton;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ErrorState(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ErrorState(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose type differs from its field's type fails here with a ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.claimButton = (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[2];
        this.statusLabel = (android.widget.TextView) bindings[3];
        this.rewardText = (android.widget.TextView) bindings[4];
        this.amountLabel = (android.widget.TextView) bindings[5];
        this.amountText = (android.widget.TextView) bindings[6];
        this.adButton = (android.widget.TextView) bindings[7];
        this.container = (android.widget.FrameLayout) bindings[8];
        // Clears the tag the mapper checked. setRootTag then records this binding on the root so
        // it can be found from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ErrorState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component; the layout id picks the binding through the registered
        // mapper.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_award_dialog, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Returns false because no fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
