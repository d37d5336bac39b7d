package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout badge_view: a tab with a name, an icon, a red dot and a number badge. */
public abstract class BadgeViewBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView nameView;
    public final android.view.View dotView;
    public final android.widget.TextView numberView;

    protected BadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView nameView
        , android.view.View dotView
        , android.widget.TextView numberView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.dotView = dotView;
        this.numberView = numberView;
    }
}
