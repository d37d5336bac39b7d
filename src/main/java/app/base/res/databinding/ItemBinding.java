/*
 * Declares the data-binding type of the withdraw option row: three view references set once by the
 * protected constructor, and an inflate helper. A concrete subclass finds the views in the
 * inflated tree and passes them to that constructor. DataBindingUtil.inflate returns whatever
 * binding the registered mapper builds for this layout.
 */
package app.base.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout item_withdraw_option (a withdraw product option: its mark, money and coins). */
public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView amountView;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView amountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.amountView = amountView;
    }

    /**
     * Passing a root lets the row take its layout params from that parent even when attachToRoot
     * is false.
     */
    public static ItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_withdraw_option, root, attachToRoot);
    }
}
