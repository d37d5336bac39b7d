/*
 * Declares the binding of the mine page's content layout, with an inflate helper. It holds twelve
 * final view references, from an ad frame and a withdrawal list to the agreement and privacy text
 * views, set once by the constructor. It has no binding variables, only views.
 */
package com.minekit.feature.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.deandroidwk.daectstech.R;

/** Binding of layout run_mine_home_content (the mine page's welfare areas, withdrawal options and links). */
public abstract class RunMineHomeContentBinding extends ViewDataBinding {
    public final FrameLayout mineAdLyt;
    public final TextView mine5MoneyWithdrawBtn;
    public final LinearLayout mine5MoneyLyt;
    /**
     * mine5MoneyFinger and mineNewUserFinger are typed only as View, so callers get no narrower
     * class.
     */
    public final View mine5MoneyFinger;
    /**
     * A RecyclerView shows no rows until it is given a layout manager and an adapter.
     */
    public final RecyclerView mineWithdrawList;
    public final TextView mine5MoneyTips;
    public final TextView mine5MoneyCountdown;
    public final LinearLayout mineNewUserLyt;
    public final View mineNewUserFinger;
    public final TextView mineNewUserBtn;
    public final TextView mineUserAgreementTv;
    public final TextView minePrivacyPolicyTv;

    /**
     * The views arrive in the order of the implementation's binding slots 1 to 12. That order must
     * match this parameter list, since the implementation passes them by position.
     */
    protected RunMineHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mineAdLyt
        , TextView mine5MoneyWithdrawBtn
        , LinearLayout mine5MoneyLyt
        , View mine5MoneyFinger
        , RecyclerView mineWithdrawList
        , TextView mine5MoneyTips
        , TextView mine5MoneyCountdown
        , LinearLayout mineNewUserLyt
        , View mineNewUserFinger
        , TextView mineNewUserBtn
        , TextView mineUserAgreementTv
        , TextView minePrivacyPolicyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineAdLyt = mineAdLyt;
        this.mine5MoneyWithdrawBtn = mine5MoneyWithdrawBtn;
        this.mine5MoneyLyt = mine5MoneyLyt;
        this.mine5MoneyFinger = mine5MoneyFinger;
        this.mineWithdrawList = mineWithdrawList;
        this.mine5MoneyTips = mine5MoneyTips;
        this.mine5MoneyCountdown = mine5MoneyCountdown;
        this.mineNewUserLyt = mineNewUserLyt;
        this.mineNewUserFinger = mineNewUserFinger;
        this.mineNewUserBtn = mineNewUserBtn;
        this.mineUserAgreementTv = mineUserAgreementTv;
        this.minePrivacyPolicyTv = minePrivacyPolicyTv;
    }

    /**
     * Inflates through DataBindingUtil, so the mapper for this layout picks the concrete class;
     * root may be null when attachToRoot is false.
     */
    public static RunMineHomeContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.run_mine_home_content, root, attachToRoot);
    }
}
