/*
 * Abstract binding for the native ad item, exposing its icon, title, headline and action button as
 * fields. A concrete subclass finds them by id and passes them to the constructor, which keeps
 * them as given. inflate uses DataBindingUtil, so the registered mapper chooses that subclass for
 * item_native_ad.
 */
package app.core.util.ui.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout item_native_ad (the container page's native ad: icon, title, headline, action). */
public abstract class ItemNativeAdBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView headlineView;
    public final android.widget.Button ctaView;

    protected ItemNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView headlineView
        , android.widget.Button ctaView
    ) {
        // The subclass passes 0 here, because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.headlineView = headlineView;
        this.ctaView = ctaView;
    }

    public static ItemNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_native_ad, root, attachToRoot);
    }
}
