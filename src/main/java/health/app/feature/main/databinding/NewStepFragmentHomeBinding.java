/*
 * Holds the views of the step home screen layout: a toolbar, the current step count, kilometre and
 * calorie texts, a RecyclerView for the step list and a FrameLayout that hosts an ad. mapBindings
 * fills a seven-slot array by the ids in the static block. The private constructor casts slots 1
 * to 6 into typed fields, so a layout view of another type fails with a ClassCastException there.
 * There are no bound expressions, and the dirty-flag methods only record whether a rebind was
 * requested.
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

/** Binding for layout new_step_fragment_home (res/layout/new_step_fragment_home.xml); the views it binds are looked up by id. */
public class NewStepFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot the private constructor reads back; for example, toolbar is
        // stored at 1 and cast to TextToolbar from bindings[1].
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.stepCurrentNum, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.stepKilometer, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.stepCalories, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.stepList, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adContainer, 6);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView stepCurrentNum;
    @NonNull
    public final android.widget.TextView stepKilometer;
    @NonNull
    public final android.widget.TextView stepCalories;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView stepList;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    private long mDirtyFlags = -1L;

    public NewStepFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one more than the highest index, 6 for adContainer; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewStepFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.stepCurrentNum = (android.widget.TextView) bindings[2];
        this.stepKilometer = (android.widget.TextView) bindings[3];
        this.stepCalories = (android.widget.TextView) bindings[4];
        this.stepList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.adContainer = (android.widget.FrameLayout) bindings[6];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewStepFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_step_fragment_home, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind normally schedules executeBindings rather than running it at once, so
        // mDirtyFlags can stay 1 for a while after this returns.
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
        // With no observed fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
