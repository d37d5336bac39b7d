/*
 * Holds direct references to the five TextViews of the sleep result dialog layout: start, end and
 * duration times plus cancel and submit. The public constructor asks the data-binding library to
 * walk the inflated tree and collect views by the ids registered in the static block. The private
 * constructor then casts each collected slot into its field. No expressions are bound, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings writes nothing to
 * the views.
 */
package health.app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout new_sleep_fragment_result_dialog (res/layout/new_sleep_fragment_result_dialog.xml); the views it binds are looked up by id. */
public class NewSleepFragmentResultDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot in the bindings array where mapBindings stores that view, so
        // these numbers must match the indexes read in the private constructor.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.resultSleepStartTime, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.resultSleepEndTime, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.resultSleepDurationTime, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.cancelButton, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.submitButton, 5);
    }

    @NonNull
    public final android.widget.TextView resultSleepStartTime;
    @NonNull
    public final android.widget.TextView resultSleepEndTime;
    @NonNull
    public final android.widget.TextView resultSleepDurationTime;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView submitButton;

    private long mDirtyFlags = -1L;

    public NewSleepFragmentResultDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, since the count passed here must exceed the highest index registered above
        // (5, for submitButton); slot 0 is not read in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewSleepFragmentResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observed fields; with 0 nothing is observed, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.resultSleepStartTime = (android.widget.TextView) bindings[1];
        this.resultSleepEndTime = (android.widget.TextView) bindings[2];
        this.resultSleepDurationTime = (android.widget.TextView) bindings[3];
        this.cancelButton = (android.widget.TextView) bindings[4];
        this.submitButton = (android.widget.TextView) bindings[5];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so it can
        // be found again from that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewSleepFragmentResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_sleep_fragment_result_dialog, root, attachToRoot, null);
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
            mDirtyFlags = 0;
        }
    }
}
