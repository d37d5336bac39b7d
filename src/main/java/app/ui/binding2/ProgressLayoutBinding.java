/*
 * Binds a TextView and two ProgressBars in the cash progress layout to the observable values of a
 * CashProgressLayout. setProgressLayout stores that object and hooks one callback to its three
 * observables. Each change goes through invalidateAll, as do the setter and the constructor;
 * invalidateAll marks the binding dirty and schedules a rebind. executeBindings then reads the
 * current values once and splits a single progress value across both bars. mDirtyFlags is the only
 * state these paths share, and it is read and written under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout lib_common_cash_progress (res/layout/lib_common_cash_progress.xml); the views it binds are looked up by id. */
public class ProgressLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 name slots in the array that mapBindings fills. The private constructor
        // casts those same slots, so an index here and its cast must change together.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.progressLabel, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.progressBar, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.progressBarMax, 3);
    }

    @NonNull
    public final android.widget.TextView progressLabel;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar progressBarMax;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProgressLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressLabel = (android.widget.TextView) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBarMax = (android.widget.ProgressBar) bindings[3];
        // Clears the layout tag now that mapBindings has read it; setRootTag then stores this
        // binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_cash_progress, root, attachToRoot, null);
    }

    @Nullable
    private com.mc.cpyr.lib_common.widgets.CashProgressLayout mProgressLayout;

    /**
     * One callback serves all three observables and ignores which property changed, so any change
     * rebinds every view.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback fieldChanged =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    invalidateAll();
                }
            };

    /** The layout's variable: the bars follow its progress, the label its remaining amount. */
    public void setProgressLayout(@Nullable com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout) {
        this.mProgressLayout = progressLayout;
        if (progressLayout != null) {
            progressLayout.getMProgress().addOnPropertyChangedCallback(fieldChanged);
            progressLayout.getSMAX().addOnPropertyChangedCallback(fieldChanged);
            progressLayout.getMMaxProgress().addOnPropertyChangedCallback(fieldChanged);
        }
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
            // Cleared before the values are read, so a change that lands during this method marks
            // the binding dirty again and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.mc.cpyr.lib_common.widgets.CashProgressLayout layout = mProgressLayout;
        if (layout == null) {
            // With no layout set, the views keep what they last showed.
            return;
        }
        Integer progress = layout.getMProgress().get();
        int value = progress == null ? 0 : progress;
        Integer maxProgress = layout.getMMaxProgress().get();
        // Example: progress 45 puts 30 on this bar and 15 on progressBarMax; progress 10 puts 10
        // and 0.
        progressBar.setProgress(Math.min(value, 30));
        // The max is set before the progress so the new progress is clamped against this max
        // rather than the old one; a null max becomes 0.
        progressBarMax.setMax(maxProgress == null ? 0 : maxProgress);
        progressBarMax.setProgress(Math.max(value - 30, 0));
        progressLabel.setText(layout.getSMAX().get());
    }
}
