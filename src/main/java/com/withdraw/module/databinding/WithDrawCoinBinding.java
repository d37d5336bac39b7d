/*
 * Abstract base of the withdraw_coin_fragment binding; the concrete class supplies the include.
 */
package com.withdraw.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout withdraw_coin_fragment (the coin withdrawal page; its content is an include). */
public abstract class WithDrawCoinBinding extends ViewDataBinding {
    /**
     * Final, and set once in the constructor from the mapped include.
     */
    public final WithdrawCoinContentBinding include;

    protected WithDrawCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WithdrawCoinContentBinding include
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
    }

    /**
     * Inflates via DataBindingUtil, so the root needs the tag layout/withdraw_coin_fragment_0 or
     * the mapper throws.
     */
    public static WithDrawCoinBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_coin_fragment, root, attachToRoot);
    }
}
