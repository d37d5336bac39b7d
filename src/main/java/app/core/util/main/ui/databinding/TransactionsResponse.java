/*
 * Abstract binding for the withdraw card layout, exposing its container, step list and withdraw
 * button text as fields. A concrete subclass looks the views up and passes them into the
 * constructor. inflate goes through DataBindingUtil, so the registered mapper decides which
 * subclass is built.
 */
package app.core.util.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.deandroidwk.daectstech.R;

/** Binding of layout view_common_withdraw (the watch-video withdraw card: the steps and the withdraw text). */
public abstract class TransactionsResponse extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView tvWithdraw;

    protected TransactionsResponse(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        , TextView tvWithdraw
    ) {
        // _localFieldCount is the number of observed fields, passed on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.tvWithdraw = tvWithdraw;
    }

    public static TransactionsResponse inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_common_withdraw, root, attachToRoot);
    }
}
