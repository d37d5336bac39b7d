// Generated-style data binding for res/layout/balance_listener.xml (tag layout/balance_listener_0): the banner-and-splash ad page's two ad containers and its close button.
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Built by hand rather than by mapBindings. Views are found with findViewById, and there are no
 * variables, so the binding methods below have nothing to bind.
 */
public class BalanceListener extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final FrameLayout splashContainer;
    public final TextView closeButton;

    /**
     * findViewById returns null when the inflated layout lacks an id, which leaves that field
     * null. No local fields are observed, hence the 0.
     */
    public BalanceListener(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.splashContainer = root.findViewById(R.id.splash_container);
        this.closeButton = root.findViewById(R.id.close_button);
        // Stores this binding on the root, so DataBindingUtil can find it again from the view.
        setRootTag(root);
    }

    public static BalanceListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is passed.
        return new BalanceListener(null, inflater.inflate(R.layout.balance_listener, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever pending.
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
