/*
 * Abstract binding base that exposes a title, a subtitle, an icon and the root constraint layout
 * as public final fields; a concrete subclass maps the views and passes them to the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleLayoutBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final FontScaleTextView subtitleText;
    public final FontScaleTextView titleText;

    /**
     * Stores each view reference after ViewDataBinding has recorded the component, root and field
     * count.
     */
    public FontScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FontScaleTextView titleText2, ImageView icon2, FontScaleTextView subtitleText2, ConstraintLayout rootLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.icon = icon2;
        this.subtitleText = subtitleText2;
        this.rootLayout = rootLayout2;
    }
}
