/*
 * Inflates one layout and hands six of its views to callers as typed public fields, which they
 * read and write directly. The static id table gives each view a slot number. The public
 * constructor has mapBindings fill an array by those slots, and the private constructor casts each
 * slot into its field. No variables or expressions are bound, so the flag methods only record
 * whether a rebind was asked for, and executeBindings just clears that record.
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

/** Binding for layout new_health_tab_fragment_home (res/layout/new_health_tab_fragment_home.xml); the views it binds are looked up by id. */
public class NewHealthTabFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvHealthTitle, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.etHeightNum, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.etWeightNum, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btnCalculate, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvWeightDisplayValue, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvBodyStateDisplayValue, 6);
    }

    @NonNull
    public final android.widget.TextView tvHealthTitle;
    @NonNull
    public final android.widget.EditText etHeightNum;
    @NonNull
    public final android.widget.EditText etWeightNum;
    @NonNull
    public final android.widget.TextView btnCalculate;
    @NonNull
    public final android.widget.TextView tvWeightDisplayValue;
    @NonNull
    public final android.widget.TextView tvBodyStateDisplayValue;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any non-zero value
     * makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public NewHealthTabFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to indexes 0 through 6, so the highest slot in the table, 6,
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewHealthTabFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHealthTitle = (android.widget.TextView) bindings[1];
        this.etHeightNum = (android.widget.EditText) bindings[2];
        this.etWeightNum = (android.widget.EditText) bindings[3];
        this.btnCalculate = (android.widget.TextView) bindings[4];
        this.tvWeightDisplayValue = (android.widget.TextView) bindings[5];
        this.tvBodyStateDisplayValue = (android.widget.TextView) bindings[6];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view, which is how the library later finds the binding from that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewHealthTabFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no binding component. When attachToRoot is true and root is non-null, the
        // inflated tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_health_tab_fragment_home, root, attachToRoot, null);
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
        // With nothing bound from data, a binding pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
