/*
 * Base binding for the badge layout that exposes the layout's views as public final fields, which
 * BadgeBinding fills once through this constructor. The parameter order must match the casts
 * BadgeBinding applies to its bindings array.
 */
package app.databinding.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBadgeBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.ImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    public final android.widget.TextView caption;

    public AbstractBadgeBinding(Object _bindingComponent, View _root,
    int _localFieldCount
        , android.widget.ImageView badgeImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatTextView badgeText
        , android.widget.TextView caption
    ) {
        // The root view and the observed-field count go to ViewDataBinding, and BadgeBinding
        // passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badgeText = badgeText;
        this.caption = caption;
    }
}
