/*
 * Holds final references to the four views of a row layout: two scaled text views, an icon and the
 * constraint root. They are filled only through the constructor, after ViewDataBinding's own
 * setup, and stay fixed for the life of the binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleRowBaseBinding extends ViewDataBinding  {

    public final FontScaleTextView actionText;

    public final ImageView iconImage;

    public final FontScaleTextView descText;

    public final ConstraintLayout rootLayout;

    
    public FontScaleRowBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FontScaleTextView actionText
        , ImageView iconImage
        , FontScaleTextView descText
        , ConstraintLayout rootLayout
    ) {

        super(bindingComponent, root, localFieldCount);

        this.actionText = actionText;

        this.iconImage = iconImage;

        this.descText = descText;

        this.rootLayout = rootLayout;

    }

}
