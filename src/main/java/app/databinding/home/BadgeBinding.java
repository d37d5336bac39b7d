/*
 * Concrete binding for the badge layout whose only job is to give badgeText a rounded solid
 * background on its first bind. mapBindings finds the views once and puts them in a seven-slot
 * array, and the constructor casts them by position into the base fields. dirtyFlags is guarded by
 * the instance lock and records whether that bind is still pending, and executeBindings consumes
 * it.
 */
package app.databinding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.databinding.ViewIds;
import app.ui.binding2.BackgroundBinder;

public class BadgeBinding extends AbstractBadgeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps textId through contentId to slots 2 to 6. Slots 0 and 1 are not in this map; they hold
     * the two views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.textId, 2);
        sViewsWithIds.put(ViewIds.actionId, 3);
        sViewsWithIds.put(ViewIds.iconId, 4);
        sViewsWithIds.put(ViewIds.titleId, 5);
        sViewsWithIds.put(ViewIds.contentId, 6);
    }


    public BadgeBinding(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot order is not field order: for example, slot 5 goes to badgeImage and slot 6 goes to
        // title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int deepFromParent) {
        // This binding has no observable fields, since the constructor passes 0, so no change can
        // mark it dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        // Reads and clears the flags under the lock, so a concurrent invalidateAll is either seen
        // in this run or leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so this runs once. A later call with no new
        // invalidation finds 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
    // rounded orange background for the badge text
    final DrawableLoader.Builder builder = DrawableLoader.newBuilder(Shape.RECTANGLE);
    builder.cornerRadii(10f, 10f, 0f, 10f);
    builder.solidColor("#ED3D10");
    BackgroundBinder.bindBackground(this.badgeText, builder);
        }
    }
}
