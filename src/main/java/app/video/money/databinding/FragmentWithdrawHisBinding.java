/*
 * Holds the withdraw-history screen's toolbar, list, and empty-state image and text as fields.
 * Only a subclass can build it, passing the views it found. inflate goes through DataBindingUtil,
 * which gives FragmentWithdrawHisBindingImpl for this layout through the module's mapper.
 */
package app.video.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.video.money.R;

/** Binding of layout fragment_withdraw_his: the video-money withdraw history (toolbar, list, empty state). */
public abstract class FragmentWithdrawHisBinding extends ViewDataBinding {
    /**
     * Fixed at construction. The list and the empty-state views are separate fields, so each can
     * be shown or hidden on its own.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView mineWithdrawHisRv;
    public final android.widget.ImageView mineWithdrawHisEmptyIv;
    public final android.widget.TextView mineWithdrawHisEmptyTv;

    protected FragmentWithdrawHisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView mineWithdrawHisRv
        , android.widget.ImageView mineWithdrawHisEmptyIv
        , android.widget.TextView mineWithdrawHisEmptyTv
    ) {
        // The number of observable fields this binding may watch; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.mineWithdrawHisRv = mineWithdrawHisRv;
        this.mineWithdrawHisEmptyIv = mineWithdrawHisEmptyIv;
        this.mineWithdrawHisEmptyTv = mineWithdrawHisEmptyTv;
    }

    public static FragmentWithdrawHisBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_his, root, attachToRoot);
    }
}
