/*
 * Abstract holder of the eight views in withdraw_coin_content, each final and set once by the
 * concrete class's constructor.
 */
package com.withdraw.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView;
import net.deandroidwk.daectstech.R;

/** Binding of layout withdraw_coin_content (the coin withdrawal page's content). */
public abstract class WithdrawCoinContentBinding extends ViewDataBinding {
    /**
     * Holds the view with id withdraw_coin_text; the other fields follow their withdraw_ ids in
     * the same order.
     */
    public final TextView coinText;
    public final TextView cashText;
    public final RecyclerView productList;
    public final TextView withdrawButton;
    /**
     * The view with id withdraw_watch_view.
     */
    public final CommonWithdrawView withdrawView;
    public final TextView videoButton;
    public final TextView linkButton;
    /**
     * The view with id withdraw_ad_container.
     */
    public final FrameLayout adContainer;

    /**
     * The argument order must match the slot order that the concrete class passes.
     */
    protected WithdrawCoinContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coinText
        , TextView cashText
        , RecyclerView productList
        , TextView withdrawButton
        , CommonWithdrawView withdrawView
        , TextView videoButton
        , TextView linkButton
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinText = coinText;
        this.cashText = cashText;
        this.productList = productList;
        this.withdrawButton = withdrawButton;
        this.withdrawView = withdrawView;
        this.videoButton = videoButton;
        this.linkButton = linkButton;
        this.adContainer = adContainer;
    }

    /**
     * Inflates via DataBindingUtil, so the root needs the tag layout/withdraw_coin_content_0 or
     * the mapper throws.
     */
    public static WithdrawCoinContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_coin_content, root, attachToRoot);
    }
}
