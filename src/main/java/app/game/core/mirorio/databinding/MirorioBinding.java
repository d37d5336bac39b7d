/*
 * Binds the mirorio_fragment layout by locating the header, the animation container and an
 * included mirorio_content layout, then exposing them as fields. The public constructor runs
 * mapBindings over five view slots. The private constructor casts those slots into the fields and
 * links the included binding, so invalidation, pending checks and binding execution are all passed
 * on to it. No variables are bound here, and the dirty flag only records whether a rebind is
 * pending.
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

/** Binding for layout mirorio_fragment (res/layout/mirorio_fragment.xml), with the included mirorio_content. */
public class MirorioBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 holds the included mirorio_content binding, which sits inside the view in slot 1
        // (mirorio_page). Slots 3 and 4 are found by id, and the constructor's casts must use
        // these same slot numbers.
        sIncludes.setIncludes(1, new String[]{"mirorio_content"}, new int[]{2}, new int[]{R.layout.mirorio_content});
        sViewsWithIds.put(R.id.mirorio_page, 1);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.animationContainer, 4);
    }

    @NonNull
    public final com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar header;
    @NonNull
    public final MirorioContentBinding content;
    @NonNull
    public final android.widget.FrameLayout animationContainer;

    /**
     * A nonzero value means a rebind is pending: invalidateAll sets it to 1 and executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public MirorioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MirorioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.header = (com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar) bindings[3];
        this.content = (MirorioContentBinding) bindings[2];
        this.animationContainer = (android.widget.FrameLayout) bindings[4];
        // The root's layout tag is dropped once it has been mapped, and setRootTag then attaches
        // this binding to the root view.
        root.setTag(null);
        // Makes this binding the container of the included content binding.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MirorioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mirorio_fragment, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the include, so a single call marks both for
        // rebinding.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either this binding or the included content still
        // has work.
        return content.hasPendingBindings();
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
        // There are no bindings of its own to run, so only the included binding is executed.
        executeBindingsOn(content);
    }
}
