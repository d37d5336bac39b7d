/*
 * Declares the step reward page's binding: twelve views supplied by a generated subclass and held
 * in public final fields. Its inflate method delegates to DataBindingUtil, which picks the
 * subclass from the root's layout tag. The fields are plain view references, and nothing here
 * binds data to them.
 */
package app.running.main.step.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout step_reward (the step reward page). */
public abstract class StepRewardBinding extends ViewDataBinding {
    public final android.widget.TextView backButton;
    public final android.widget.TextView helpButton;
    public final android.widget.TextView stepCountText;
    /**
     * A custom progress widget. The cast in the subclass fails at construction if the layout's
     * view has another type.
     */
    public final com.mc.cpyr.running.step_reward.view.widget.progress.FloatImageProgressBar progressBar;
    public final com.airbnb.lottie.LottieAnimationView loadingView;
    public final com.airbnb.lottie.LottieAnimationView emptyView;
    /**
     * The subclass fills these five frames from the step_reward_cell1 to cell5 ids, in that order.
     */
    public final android.widget.FrameLayout layout;
    public final android.widget.FrameLayout rewardLayout;
    public final android.widget.FrameLayout stepsLayout;
    public final android.widget.FrameLayout doneLayout;
    public final android.widget.FrameLayout lastRewardLayout;
    public final android.widget.FrameLayout adContainer;

    /**
     * Every view parameter is positional: the subclass passes bindings slots 1 to 12 in exactly
     * this order. Inserting or reordering a parameter shifts every later view into the wrong
     * field.
     */
    protected StepRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backButton
        , android.widget.TextView helpButton
        , android.widget.TextView stepCountText
        , com.mc.cpyr.running.step_reward.view.widget.progress.FloatImageProgressBar progressBar
        , com.airbnb.lottie.LottieAnimationView loadingView
        , com.airbnb.lottie.LottieAnimationView emptyView
        , android.widget.FrameLayout layout
        , android.widget.FrameLayout rewardLayout
        , android.widget.FrameLayout stepsLayout
        , android.widget.FrameLayout doneLayout
        , android.widget.FrameLayout lastRewardLayout
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.stepCountText = stepCountText;
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.layout = layout;
        this.rewardLayout = rewardLayout;
        this.stepsLayout = stepsLayout;
        this.doneLayout = doneLayout;
        this.lastRewardLayout = lastRewardLayout;
        this.adContainer = adContainer;
    }

    /**
     * The result is the mapper's binding for step_reward, typed to this class by inference.
     */
    public static StepRewardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.step_reward, root, attachToRoot);
    }
}
