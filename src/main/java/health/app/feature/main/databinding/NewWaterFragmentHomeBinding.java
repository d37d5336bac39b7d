/*
 * Holds the nine views of the water home layout: toolbar, title, an arc progress view with its
 * percentage text and tips, tv1, a footer text, the water list and an ad container. mapBindings
 * collects them into a ten-slot array by the ids in the static block. The private constructor
 * casts each slot to its field's type. The binding has no expressions, so the flag methods only
 * track whether a rebind is pending.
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

/** Binding for layout new_water_fragment_home (res/layout/new_water_fragment_home.xml); the views it binds are looked up by id. */
public class NewWaterFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index after each id is the array slot the view lands in. Adding a view means
        // registering a new index here, raising the count passed to mapBindings and reading that
        // slot in the private constructor.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.title, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.progressView, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.waterProgressPercentageTv, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tv1, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.waterProgressTips, 6);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.footerText, 7);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.waterList, 8);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adContainer, 9);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.mc.cpyr.running.common.widgets.WalkArcProgressView progressView;
    @NonNull
    public final android.widget.TextView waterProgressPercentageTv;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView waterProgressTips;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView waterList;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    private long mDirtyFlags = -1L;

    public NewWaterFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the highest index registered is 9, for adContainer, and slot 0 is not read
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewWaterFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        // progressView must be a WalkArcProgressView in the layout, or this cast throws a
        // ClassCastException while the binding is built.
        this.progressView = (com.mc.cpyr.running.common.widgets.WalkArcProgressView) bindings[3];
        this.waterProgressPercentageTv = (android.widget.TextView) bindings[4];
        this.tv1 = (android.widget.TextView) bindings[5];
        this.waterProgressTips = (android.widget.TextView) bindings[6];
        this.footerText = (android.widget.TextView) bindings[7];
        this.waterList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.adContainer = (android.widget.FrameLayout) bindings[9];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewWaterFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_water_fragment_home, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set here; 0x1L marks a full rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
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
            // Only resets the flag; nothing here writes text or progress to the views.
            mDirtyFlags = 0;
        }
    }
}
