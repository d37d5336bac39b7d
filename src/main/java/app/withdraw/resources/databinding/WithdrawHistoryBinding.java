/*
 * Holds the back button and the list view of the withdraw history page, and inflates that page
 * through DataBindingUtil, which looks up the concrete binding class for the layout. Both fields
 * are final and set once by the constructor that the concrete binding calls.
 */
package app.withdraw.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.deandroidwk.daectstech.R;

/** Binding of layout withdraw_history (the withdraw history page: back button and list). */
public abstract class WithdrawHistoryBinding extends ViewDataBinding {
    public final TextView backButton;
    public final RecyclerView recyclerView;

    protected WithdrawHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView backButton
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the page is not added to it;
     * with true, the page becomes root's child at once.
     */
    public static WithdrawHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_history, root, attachToRoot);
    }
}
