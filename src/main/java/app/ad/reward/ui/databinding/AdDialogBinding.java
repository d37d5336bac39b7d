// Generated-style data binding for res/layout/reward_countdown_dialog.xml: the views with ids that the app reads.
package app.ad.reward.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/**
 * Keeps four views, each looked up once. With no bindable variables, the overrides below have
 * nothing to track.
 */
public class AdDialogBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView cancelView;
    public final TextView closeView;
    public final TextView countdownText;

    public AdDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero locally observed fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        // Each lookup yields null when the layout has no view with that id.
        this.adContainer = root.findViewById(R.id.ad_container);
        this.cancelView = root.findViewById(R.id.cancel_view);
        this.closeView = root.findViewById(R.id.close_view);
        this.countdownText = root.findViewById(R.id.countdown_text);
        setRootTag(root);
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent so it gets layout params, but it is attached only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.reward_countdown_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdDialogBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        // Rebinding only reruns the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings binds nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
