/*
 * Holds the views of the withdraw progress dialog, so callers reach the bar, the percent text and
 * the ad slot by field rather than by id lookup. The constructor fixes the fields, and only a
 * subclass can call it. inflate is the entry point: it builds a concrete subclass through
 * DataBindingUtil.
 */
package app.ui.step.luckpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout step_wx_withdraw_dialog: the WeChat withdraw progress dialog (bar, percent, ad slot). */
public abstract class StepWxWithdrawDialogBinding extends ViewDataBinding {
    /**
     * Set once at construction from the mapped views and never reassigned. The binding has no
     * variables, so every update goes through these view fields.
     */
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView progress;
    public final android.widget.FrameLayout adContainer;

    protected StepWxWithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView progress
        , android.widget.FrameLayout adContainer
    ) {
        // _localFieldCount is the number of observable fields the binding may watch; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progress = progress;
        this.adContainer = adContainer;
    }

    public static StepWxWithdrawDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the dialog view is created but not added to root, which then
        // only supplies layout parameters. The returned binding is whichever subclass the app's
        // mapper picks for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.step_wx_withdraw_dialog, root, attachToRoot);
    }
}
