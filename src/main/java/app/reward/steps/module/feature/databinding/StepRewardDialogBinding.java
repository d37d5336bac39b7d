/*
 * Holds the dialog's five views as public fields that the concrete subclass supplies; inflate lets
 * DataBindingUtil pick the concrete binding for step_reward_double_dialog.
 */
package app.reward.steps.module.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout step_reward_double_dialog (the step reward doubling dialog). */
public abstract class StepRewardDialogBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.TextView countView;
    public final android.widget.TextView confirmButton;
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView closeButton;
    public final android.widget.FrameLayout adContainer;

    /**
     * The views arrive already found and cast, so this constructor only stores them;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected StepRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView countView
        , android.widget.TextView confirmButton
        , com.mc.cpyr.lib_common.widgets.CountDownCloseView closeButton
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    /**
     * root supplies layout parameters even when attachToRoot is false; with true, the inflated
     * view is also added to it.
     */
    public static StepRewardDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.step_reward_double_dialog, root, attachToRoot);
    }
}
