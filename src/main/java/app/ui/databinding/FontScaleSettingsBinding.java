/*
 * Binds a settings layout by finding its views by ID and passing them, cast to their types, to the
 * superclass, with no binding expressions to evaluate. mapBindings walks the inflated root and
 * fills a nine-slot array, using viewIdIndexMap to place each view that has an ID, with slot 0 for
 * the root. Nothing is observed, so dirtyFlags only records whether a rebind is pending.
 * invalidateAll sets it and schedules a rebind, and executeBindings just clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.impl.PageType;
import support.binding.BindingComponent;

public class FontScaleSettingsBinding extends FontScaleSettingsBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndexMap;

    /**
     * Starts nonzero so hasPendingBindings reports true even before the constructor's
     * invalidateAll resets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Null because this layout has no include tags to resolve.
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(PageType.contentLayout, 1);
        viewIdIndexMap.put(PageType.labelText, 2);
        viewIdIndexMap.put(PageType.containerFrame, 3);
        viewIdIndexMap.put(PageType.runningBorder, 4);
        viewIdIndexMap.put(PageType.summaryText, 5);
        viewIdIndexMap.put(PageType.descText, 6);
        viewIdIndexMap.put(PageType.settingsIcon, 7);
        viewIdIndexMap.put(PageType.settingsButton, 8);

    }

    
    public FontScaleSettingsBinding(BindingComponent bindingComponent, View root) {

        // Nine slots: index 0 for the root and indices 1 to 8 for the IDs registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent , root, 9, includedLayouts, viewIdIndexMap));

    }

    public FontScaleSettingsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order; for example the first
        // is slot 6 and the root is slot 0 last.
        super(bindingComponent, root, 0
                    , (FontScaleTextView) bindings[6]
                    , (FontScaleTextView) bindings[2]
                    , (RunningBorderView) bindings[4]
                    , (ImageButton) bindings[8]
                    , (FrameLayout) bindings[3]
                    , (ConstraintLayout) bindings[1]
                    , (FontScaleTextView) bindings[5]
                    , (ImageView) bindings[7]
                    , (RelativeLayout) bindings[0]
                );

        // Clears the layout tag that mapBindings used to find the root, then setRootTag links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void executeBindings() {

        synchronized(this) {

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

        // The superclass was given a field count of 0, so no change report can match a case and
        // every one is ignored.
        switch(localFieldId) {

            default:

                return false;

        }

    }


}
