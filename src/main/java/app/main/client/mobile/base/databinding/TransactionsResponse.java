/*
 * Abstract binding for item_summary: its amount, description and date text views live in public
 * final fields that a subclass constructor sets. inflate goes through DataBindingUtil, which
 * selects the concrete class by the inflated root's tag.
 */
package app.main.client.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout item_summary (a withdraw history row). */
public abstract class TransactionsResponse extends ViewDataBinding {
    public final android.widget.TextView amountText;
    public final android.widget.TextView descText;
    public final android.widget.TextView dateText;

    /**
     * Keeps the three views exactly as passed, with no lookup and no null checks.
     */
    protected TransactionsResponse(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.TextView descText
        , android.widget.TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.descText = descText;
        this.dateText = dateText;
    }

    public static TransactionsResponse inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_summary, root, attachToRoot);
    }
}
