/*
 * Binds the toolbar layout by finding its views by ID and passing them, cast to their types, to
 * the superclass; the layout has no binding expressions or observed fields. The view-to-slot table
 * built in the static block drives mapBindings, and the constructor then reads each slot by
 * position. dirtyFlags only tracks a pending rebind: invalidateAll sets it to 1, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.impl.PageType;
import androidx.databinding.DataBindingComponent;

public class FontScaleToolbarBinding extends FontScaleToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndexMap;

    /**
     * The nonzero start makes the binding count as pending until invalidateAll resets the value to
     * 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        // Slot numbers here must match the bindings[] indices read in the constructor; for example
        // the close button is put at 8 and read back from bindings[8] as an ImageButton, and a
        // mismatch fails with a ClassCastException.
        viewIdIndexMap.put(PageType.contentText, 1);
        viewIdIndexMap.put(PageType.iconImage, 2);
        viewIdIndexMap.put(PageType.borderView, 3);
        viewIdIndexMap.put(PageType.actionText, 4);
        viewIdIndexMap.put(PageType.descText, 5);
        viewIdIndexMap.put(PageType.actionButton, 6);
        viewIdIndexMap.put(PageType.buildImage, 7);
        viewIdIndexMap.put(PageType.closeButton, 8);

    }

    
    public FontScaleToolbarBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent , root, 9, includedLayouts, viewIdIndexMap));

    }

    public FontScaleToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order: actionText comes from
        // slot 4 and the root from slot 0.
        super(bindingComponent, root, 0
                    , (FontScaleTextView) bindings[4]
                    , (FontScaleButton) bindings[6]
                    , (ImageButton) bindings[8]
                    , (RunningBorderView) bindings[3]
                    , (ImageView) bindings[7]
                    , (FontScaleTextView) bindings[5]
                    , (ImageView) bindings[2]
                    , (FontScaleTextView) bindings[1]
                    , (ConstraintLayout) bindings[0]
                );

        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            // Only clears the flag, since there are no expressions to push into the views.
            this.dirtyFlags = 0L;

        }

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if ((dirtyFlags != 0L)) {

                return true;

            }

            return false;
        }

    }


    @Override
    public void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 1L;

        }

        requestRebind();

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {

            default:

                return false;

        }

    }


}
