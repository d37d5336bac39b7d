/*
 * Declares the step reward dialog's binding: four views handed in by a generated subclass and kept
 * as public final fields. Its inflate entry lets DataBindingUtil choose that subclass from the
 * layout's root tag.
 */
package app.running.main.feature.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout step_reward_dialog (the step reward result dialog). */
public abstract class StepRewardDialogBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView closeButton;
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView backButton;
    public final android.widget.FrameLayout adContainer;

    /**
     * Views arrive by position, so the subclass must pass them in this order: title, close, back,
     * ad.
     */
    protected StepRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView closeButton
        , com.mc.cpyr.lib_common.widgets.CountDownCloseView backButton
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.adContainer = adContainer;
    }

    /**
     * Returns whatever binding the registered mapper makes for step_reward_dialog, typed to this
     * class by the generic call.
     */
    public static StepRewardDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.step_reward_dialog, root, attachToRoot);
    }
}
