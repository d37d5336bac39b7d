/*
 * Abstract binding for the reward toast. Its static inflate passes the layout id to
 * DataBindingUtil, which builds the concrete subclass registered for it. That subclass supplies
 * the amount TextView and the Lottie view to the protected constructor, and both become public
 * final fields.
 */
package app.ui.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of layout dialog_reward_toast: the reward toast (the amount and the flying red packet). */
public abstract class DialogRewardToastBinding extends ViewDataBinding {
    public final android.widget.TextView drtMoneyTv;
    public final com.airbnb.lottie.LottieAnimationView RedFlyEffectView;

    protected DialogRewardToastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView drtMoneyTv
        , com.airbnb.lottie.LottieAnimationView RedFlyEffectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drtMoneyTv = drtMoneyTv;
        this.RedFlyEffectView = RedFlyEffectView;
    }

    public static DialogRewardToastBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must be non-null, and the binding is still made over the
        // inflated toast view.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_toast, root, attachToRoot);
    }
}
