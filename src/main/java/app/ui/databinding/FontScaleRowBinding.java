// Generated-style data binding for res/layout/font_scale_row.xml (tag layout/font_scale_row_0).
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Hands the row's three views and its ConstraintLayout root to FontScaleRowBaseBinding; the cast
 * of root throws if the layout's root is another view type.
 */
public class FontScaleRowBinding extends FontScaleRowBaseBinding {
    public FontScaleRowBinding(DataBindingComponent bindingComponent, View root) {
        // A missing id reaches the superclass as a null argument.
        super(bindingComponent, root, 0
                , (FontScaleTextView) root.findViewById(R.id.action_text)
                , (ImageView) root.findViewById(R.id.icon_image)
                , (FontScaleTextView) root.findViewById(R.id.desc_text)
                , (ConstraintLayout) root
        );
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind that writes nothing, as executeBindings is empty and no binding is
        // ever pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
