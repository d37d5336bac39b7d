/*
 * Holds the wallet page's eight views, from the title bar to the withdraw button, as public fields
 * that the concrete subclass supplies; inflate lets DataBindingUtil choose that subclass for
 * fragment_wallet.
 */
package app.rpg.core.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout fragment_wallet (the RPG wallet page). */
public abstract class FragmentWalletBinding extends ViewDataBinding {
    public final com.game.core.feature.wallet.RpgTitleBar toolbar;
    public final android.widget.TextView backButton;
    public final com.vellafen.baselib.view.state.StateLayout stateLayout;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView countText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout badgeContainer;
    /**
     * purchaseButton is the view with id rpg_wallet_withdraw.
     */
    public final android.widget.Button purchaseButton;

    /**
     * The views arrive already found and cast in the layout's slot order, so this constructor only
     * stores them; _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.game.core.feature.wallet.RpgTitleBar toolbar
        , android.widget.TextView backButton
        , com.vellafen.baselib.view.state.StateLayout stateLayout
        , android.widget.TextView balanceText
        , android.widget.TextView countText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout badgeContainer
        , android.widget.Button purchaseButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.stateLayout = stateLayout;
        this.balanceText = balanceText;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.badgeContainer = badgeContainer;
        this.purchaseButton = purchaseButton;
    }

    /**
     * root supplies layout parameters even when attachToRoot is false; with true, the inflated
     * view is also added to it.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot);
    }
}
