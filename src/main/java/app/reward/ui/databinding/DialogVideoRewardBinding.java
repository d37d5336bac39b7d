/*
 * Holds the video reward dialog's four views as public fields that the concrete subclass supplies;
 * inflate lets DataBindingUtil choose that subclass, with the layout id taken from
 * app.reward.ui.R.
 */
package app.reward.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.reward.ui.R;

/** Binding of layout dialog_video_reward: the video red-packet dialog (amount, watch button, take-only link). */
public abstract class DialogVideoRewardBinding extends ViewDataBinding {
    public final com.lc.main.widgets.MoneyAnimView dvrMoneyView;
    public final android.widget.TextView dvrLittleTv;
    public final android.widget.TextView dvrRewardBtn;
    public final android.widget.RelativeLayout dvrRl;

    /**
     * The views arrive already found and cast, so this constructor only stores them.
     */
    protected DialogVideoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lc.main.widgets.MoneyAnimView dvrMoneyView
        , android.widget.TextView dvrLittleTv
        , android.widget.TextView dvrRewardBtn
        , android.widget.RelativeLayout dvrRl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dvrMoneyView = dvrMoneyView;
        this.dvrLittleTv = dvrLittleTv;
        this.dvrRewardBtn = dvrRewardBtn;
        this.dvrRl = dvrRl;
    }

    /**
     * root supplies layout parameters even when attachToRoot is false; with true, the inflated
     * view is also added to it.
     */
    public static DialogVideoRewardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_video_reward, root, attachToRoot);
    }
}
