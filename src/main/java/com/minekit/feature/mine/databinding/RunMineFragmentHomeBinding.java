/*
 * Declares the mine page layout's binding: final references to its three text views and to the
 * included content's binding, set once by the constructor, plus an inflate helper.
 */
package com.minekit.feature.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout run_mine_fragment_home (the mine page: gold, money, history; its content is an include). */
public abstract class RunMineFragmentHomeBinding extends ViewDataBinding {
    public final RunMineHomeContentBinding mineInc;
    public final TextView mineHistoryBtn;
    public final TextView mineGoldTv;
    public final TextView mineMoneyTv;

    protected RunMineFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RunMineHomeContentBinding mineInc
        , TextView mineHistoryBtn
        , TextView mineGoldTv
        , TextView mineMoneyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineInc = mineInc;
        this.mineHistoryBtn = mineHistoryBtn;
        this.mineGoldTv = mineGoldTv;
        this.mineMoneyTv = mineMoneyTv;
    }

    /**
     * Goes through DataBindingUtil, so the result is the implementation the module's mapper builds
     * for this layout; root may be null when attachToRoot is false.
     */
    public static RunMineFragmentHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.run_mine_fragment_home, root, attachToRoot);
    }
}
