// Generated-style data binding for res/layout/ad_fragment.xml (tag layout/ad_fragment_0): the ad flow page's ad container.
package app.flow.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

public class AdFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;

    public AdFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) root;
        setRootTag(root);
    }

    public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AdFragmentBinding(null, inflater.inflate(R.layout.ad_fragment, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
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
