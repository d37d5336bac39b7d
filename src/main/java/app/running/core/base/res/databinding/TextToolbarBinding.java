/*
 * A concrete binding with no abstract base: mapBindings finds the container, back button, title
 * and subtitle by id and puts them in slots 1 to 4, and the private constructor casts them into
 * the public fields. No variables are bound, so executeBindings only clears the dirty flag.
 */
package app.running.core.base.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout text_toolbar (res/layout/text_toolbar.xml); the views it binds are looked up by id. */
public class TextToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.container, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.backButton, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.titleText, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.subtitleText, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0,
     * which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public TextToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views; a view not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.backButton = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[4];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TextToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal, given no binding component, asks the data binding mapper for the
        // text_toolbar binding and returns the result as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_toolbar, root, attachToRoot, null);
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
