/*
 * Exposes the three views of fragment_withdraw_history as final fields, which a subclass
 * constructor sets once. Its inflate builds the binding through DataBindingUtil, which reaches the
 * wallet mapper's fragment_withdraw_history case.
 */
package com.game.core.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout fragment_withdraw_history (the RPG withdraw history page). */
public abstract class WithdrawHisBinding extends ViewDataBinding {
    /**
     * The view at this id must be an RpgTitleBar, so setTitle and showBackButton are available
     * through this field.
     */
    public final com.game.core.feature.wallet.RpgTitleBar toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;

    protected WithdrawHisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.game.core.feature.wallet.RpgTitleBar toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * With attachToRoot false, the caller adds the returned root to its parent.
     */
    public static WithdrawHisBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_history, root, attachToRoot);
    }
}
