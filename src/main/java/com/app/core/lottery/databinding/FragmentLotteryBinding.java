/*
 * Holds the lucky wheel page's typed view handles and its view-model slot. The concrete subclass
 * fills them once in its constructor from the mapped view array, so they are never reassigned.
 * Callers get an instance through inflate, which passes the layout id to DataBindingUtil. The dial
 * section is held as its own nested binding, not as a plain view.
 */
package com.app.core.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.lottery.R;
import com.app.core.lottery.mvvm.viewmodel.LotteryViewModel;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.WalletGoldView;

/** Binding of layout lottery_fragment: the lucky wheel page. */
public abstract class FragmentLotteryBinding extends ViewDataBinding {
    public final WalletGoldView walletView;
    /**
     * Child binding for the included dial section; its views are reached through it, e.g.
     * dialLayout.startButton.
     */
    public final LotteryDialLayoutBinding dialLayout;
    public final ImageView goldImage;
    public final FrameLayout flyStartView;

    /**
     * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
     * until one is set.
     */
    protected LotteryViewModel mViewModel;

    protected FragmentLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WalletGoldView walletView
        , LotteryDialLayoutBinding dialLayout
        , ImageView goldImage
        , FrameLayout flyStartView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletView = walletView;
        this.dialLayout = dialLayout;
        this.goldImage = goldImage;
        this.flyStartView = flyStartView;
    }

    public abstract void setViewModel(@Nullable LotteryViewModel viewModel);

    @Nullable
    public LotteryViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLotteryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_fragment, root, attachToRoot);
    }
}
