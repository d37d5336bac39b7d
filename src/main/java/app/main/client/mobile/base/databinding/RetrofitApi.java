/*
 * Abstract binding for item_stat: the container and two text views sit in public final fields that
 * a subclass constructor fills. inflate asks DataBindingUtil, which picks the concrete binding
 * class from the inflated root's tag.
 */
package app.main.client.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout item_stat (a wallet price option). */
public abstract class RetrofitApi extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView countText;
    public final android.widget.TextView labelText;

    /**
     * Stores the views as given; nothing is looked up or checked here, so a null view stays null.
     */
    protected RetrofitApi(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView countText
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.countText = countText;
        this.labelText = labelText;
    }

    public static RetrofitApi inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stat, root, attachToRoot);
    }
}
