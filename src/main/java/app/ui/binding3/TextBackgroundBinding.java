/*
 * Binds a card layout whose only computed value is its background. The constructor maps three
 * views (root in slot 0, card layout in slot 1, card text in slot 2), passes the text and the card
 * to CardHeaderBinding, and marks the binding dirty. On the first executeBindings pass the 0x1
 * flag is set, so a rectangle drawable with radius 10 and a fixed color is built and applied to
 * cardLayout through BackgroundBinder. A later pass with no flag set skips that work.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import app.ui.binding2.BackgroundBinder;
import binding.support.DataBindingComponent;
import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

public class TextBackgroundBinding extends CardHeaderBinding 
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Slot 1, the card layout, has no entry here, so mapBindings can only fill it from a
        // binding tag on that view; that is why the constructor clears cardLayout's tag
        // afterwards.
        sViewsWithIds.put( ResourceIds.cardText, 2 );
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public long mDirtyFlags = -1L;
    public TextBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the card layout and the card text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        // cardLayout is inherited and was set by the super call from slot 1.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x1 is what makes the next executeBindings pass rebuild the background.
     */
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
        // Copies the flags and clears them in one locked step, so a flag that invalidateAll sets
        // after this point starts a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rounded dark background for the card layout
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.constraintlayout.widget.ConstraintLayout layout = this.cardLayout;
            // A new drawable builder is made on each pass that runs. The radius and the color
            // string are passed as written, and bindBackground applies the result to the card
            // layout.
            DrawableLoader.AdSlot2 background = DrawableLoader.create(Shape.RECTANGLE);
            background.radius(10.0F);
            background.color("#131415");
            BackgroundBinder.bindBackground(layout, background);
        }
    }
}
