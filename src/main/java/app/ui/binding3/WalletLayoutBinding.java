/*
 * Abstract base binding for a wallet screen. It keeps seven of the views passed to its constructor
 * as final fields, and one of them is an OverviewBinding, which is the binding of another layout
 * nested inside this one.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutBinding extends ViewDataBinding 
{

    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout titleBar;
    /**
     * Holds an OverviewBinding, not a view, and the nested layout's views are reached through that
     * binding's own fields.
     */
    public final OverviewBinding viewModel;
    public final com.mc.cpyr.running.common.widgets.UserWalletView walletView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatImageView bannerImage;

    public WalletLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.tz.gg.pipe.view.AutoInsetView MBannerAdContainer
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout titleBar
        , OverviewBinding viewModel
        , com.mc.cpyr.running.common.widgets.UserWalletView walletView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatImageView bannerImage
        , androidx.constraintlayout.widget.ConstraintLayout MSplashAdContainer
        ) {
        // Every field is final and assigned only here, so a subclass must supply each view in its
        // super call; a null argument is stored as null.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.viewModel = viewModel;
        this.walletView = walletView;
        this.scrollView = scrollView;
        this.bannerImage = bannerImage;
    }
}
