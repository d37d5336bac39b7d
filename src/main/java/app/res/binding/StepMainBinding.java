/*
 * Concrete binding for the main step layout: the constructor locates twelve views with
 * ViewDataBinding.mapBindings, hands them to BaseStepMainBinding, then marks everything dirty. A
 * single dirty bit drives executeBindings, which gives contentLayout a rounded gradient background
 * once per invalidation. Dirty flags are read and written only under a lock on the binding, and no
 * observable fields are tracked.
 */
package app.res.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.res.ids2.ViewIds;
import app.ui.binding2.BackgroundBinder;
import app.util.text.codec.strings.ByteStringDecoder;

public class StepMainBinding extends BaseStepMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and
        // contentLayout, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.autoInsetView, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.imageView, 5);
        sViewsWithIds.put(ViewIds.titleView, 6);
        sViewsWithIds.put(ViewIds.subtitleView, 7);
        sViewsWithIds.put(ViewIds.actionView, 8);
        sViewsWithIds.put(ViewIds.descView, 9);
        sViewsWithIds.put(ViewIds.priceView, 10);
        sViewsWithIds.put(ViewIds.frameLayout, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepMainBinding(lib.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indexes 0 to 11, the highest being frameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public StepMainBinding(lib.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example slot 9 holds descView and
        // slot 10 priceView, following the id map above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of rootLayout and contentLayout, the two views without id entries in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(root);
        // mDirtyFlags starts as all ones; this narrows it to bit 0 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent invalidateAll sets a fresh bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag; when a pass has already cleared it, nothing is rebuilt.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded rectangle with a left-to-right gradient as the content background
            DrawableLoader.Builder background = DrawableLoader.create(Shape.RECTANGLE);
            background.cornerRadius(10.0F);
            background.gradient(DrawableLoader.GradientAngle.LEFT_RIGHT, ByteStringDecoder.decode(new byte[]{}, 209), ByteStringDecoder.decode(new byte[]{}, 105), ByteStringDecoder.decode(new byte[]{}, 85));
            BackgroundBinder.bindBackground(this.contentLayout, background);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
