// Generated-style data binding for res/layout/popup_plaque.xml (tag layout/popup_plaque_0): the popups' interstitial page, whose ads show in the ad activity; its page reads no views.
package app.popup.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

public class Checks extends ViewDataBinding {

    public Checks(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Takes no views from the tree; setRootTag stores the binding on the root so data binding
        // can find it from the view.
        setRootTag(root);
    }

    public static Checks inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Builds the binding directly with a null binding component, not through DataBindingUtil.
        return new Checks(null, inflater.inflate(R.layout.popup_plaque, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind, and because executeBindings is empty that rebind changes
        // nothing, so hasPendingBindings stays false.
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
        // It observes no fields, so no change ever triggers a rebind.
        return false;
    }
}
