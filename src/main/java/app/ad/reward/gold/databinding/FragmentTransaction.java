// Generated-style data binding for res/layout/reward_gold_dialog.xml (the double-coin reward dialog): the views with ids that the app reads.
package app.ad.reward.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import net.deandroidwk.daectstech.R;

/**
 * Holds the layout's views, each found once in the constructor. There are no binding variables, so
 * every override below is a no-op or returns a constant.
 */
public class FragmentTransaction extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MySelfGoldView goldView;
    public final TextView closeView;
    public final TextView countdownText;
    public final TextView amountText;
    public final TextView multiplierText;
    public final TextView claimButton;
    public final FrameLayout adContainer;

    public FragmentTransaction(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of locally observed fields. There are none, which is why
        // onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        // findViewById gives null for an id that the inflated layout lacks, and nothing here
        // checks the result.
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.goldView = root.findViewById(R.id.gold_view);
        this.closeView = root.findViewById(R.id.close_view);
        this.countdownText = root.findViewById(R.id.countdown_text);
        this.amountText = root.findViewById(R.id.amount_text);
        this.multiplierText = root.findViewById(R.id.multiplier_text);
        this.claimButton = root.findViewById(R.id.claim_button);
        this.adContainer = root.findViewById(R.id.ad_container);
        // Tags the root with this binding so the data-binding utilities can find the binding from
        // the view later.
        setRootTag(root);
    }

    public static FragmentTransaction inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching resolves the root's layout params against
        // parent, and attachToParent alone decides whether the root is added.
        View root = inflater.inflate(R.layout.reward_gold_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTransaction(null, root);
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which is empty here, so invalidating changes
        // nothing on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
