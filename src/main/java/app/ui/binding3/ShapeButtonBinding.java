/*
 * Connects a card layout to BaseShapeBinding and gives its button and card rounded backgrounds.
 * The ID table fills slots 3 to 5, and slot 0 is the root. Slots 1 and 2 have no table entry and
 * are the views whose tags the constructor clears. Construction sets bit 0x1 through oOooOoo. Then
 * oo0oooO, while that bit was set, builds two rounded rectangles: radius 24 for actionButton and
 * radius 10 for cardLayout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.binding.BindingComponent;

public class ShapeButtonBinding extends BaseShapeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ids.ResourceIds.cardTitle, 3);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.cardMessage, 4);
        sViewsWithIds.put(app.databinding.ids.ResourceIds.cardHint, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ShapeButtonBinding(BindingComponent bindingComponent, View root) {
        // The size 6 covers slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ShapeButtonBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so swapping a slot number changes which view each superclass
        // field receives. For example, slot 5, the card hint, goes first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, actionButton and cardLayout are the views found without the ID table, and all
        // of their tags are cleared here.
        this.constraintRoot.setTag(null);
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        this.oOooOoo();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void oOooOoo() {
        synchronized (this) {
            // The value 0x1 is the single bit that oo0oooO tests, and both backgrounds hang on it.
            this.mDirtyFlags = 0x1L;
        }
        this.oO00000O();
    }

    // reports whether a binding is still dirty
    @Override
    public boolean ooOo0o0o() {
        synchronized (this) {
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

    // applies the rounded backgrounds of the button and the card
    @Override
    public void oo0oooO() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy-and-clear happens under the lock, so a concurrent oOooOoo call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both backgrounds depend on this one bit, so they are always applied together and in this
        // order.
        if ((dirtyFlags & 0x1L) != 0) {
            {
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder shapeBuilder$creator = com.mc.cpyr.lib_common.databinding.DrawableLoader.newShape(com.github.forjrking.drawable.Shape.RECTANGLE);
                shapeBuilder$creator.setCornerRadius(24.0f);
                shapeBuilder$creator.setSolidColor("#5851FD");
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder binder$mergedComponent = shapeBuilder$creator;
                app.ui.binding2.BackgroundBinder.bindBackground(this.actionButton, binder$mergedComponent);
            }
            {
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder shapeBuilder$creator1 = com.mc.cpyr.lib_common.databinding.DrawableLoader.newShape(com.github.forjrking.drawable.Shape.RECTANGLE);
                // The card uses its own builder with a smaller radius, 10 against 24, and a
                // different fill string.
                shapeBuilder$creator1.setCornerRadius(10.0f);
                shapeBuilder$creator1.setSolidColor("#ffffff");
                com.mc.cpyr.lib_common.databinding.DrawableLoader.ShapeBuilder binder$mergedComponent1 = shapeBuilder$creator1;
                app.ui.binding2.BackgroundBinder.bindBackground(this.cardLayout, binder$mergedComponent1);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
