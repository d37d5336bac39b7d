// Generated-style data binding for res/layout/content_linear.xml (tag layout/content_linear_0).
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Hands the layout's views to ContentLinearBaseBinding, which holds them. The root itself is cast
 * to ConstraintLayout, so the layout's root must be one or construction throws.
 */
public class ContentLinearBinding extends ContentLinearBaseBinding {
    public ContentLinearBinding(DataBindingComponent bindingComponent, View root) {
        // Each argument after the 0 is a findViewById result, null if that id is absent from the
        // view.
        super(bindingComponent, root, 0
                , (FontScaleTextView) root.findViewById(R.id.action_text)
                , (ImageView) root.findViewById(R.id.build_image)
                , (ImageView) root.findViewById(R.id.icon_image)
                , (ImageView) root.findViewById(R.id.close_icon)
                , (LinearLayout) root.findViewById(R.id.content_layout)
                , (FontScaleTextView) root.findViewById(R.id.desc_text)
                , (ConstraintLayout) root
        );
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Does nothing visible: executeBindings is empty and hasPendingBindings always reports
        // false.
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
