/*
 * Holds the date and amount text views of one withdrawal row and inflates that row through
 * DataBindingUtil, which looks up the concrete binding class for the layout. The fields are final
 * and set once by the constructor that the concrete binding calls.
 */
package app.video.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.video.money.R;

/** Binding of layout item_withdraw_his: one withdrawal (date and amount). */
public abstract class ItemWithdrawHisBinding extends ViewDataBinding {
    public final android.widget.TextView itemWithdrawDateTv;
    public final android.widget.TextView itemWithdrawAmountTv;

    protected ItemWithdrawHisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemWithdrawDateTv
        , android.widget.TextView itemWithdrawAmountTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWithdrawDateTv = itemWithdrawDateTv;
        this.itemWithdrawAmountTv = itemWithdrawAmountTv;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it;
     * with true, the row becomes root's child at once.
     */
    public static ItemWithdrawHisBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_withdraw_his, root, attachToRoot);
    }
}
