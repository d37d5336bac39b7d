// Generated-style data binding for res/layout/plaque_ad.xml (tag layout/plaque_ad_0): the plaque ad page's ad container and close button.
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * A hand-written binding with no variables: the constructor looks up both views once, and the
 * rebind methods do nothing.
 */
public class PlaqueAdBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivClose;

    /**
     * A missing fl_container or iv_close id in the inflated layout leaves the matching field null.
     */
    public PlaqueAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.flContainer = root.findViewById(R.id.fl_container);
        this.ivClose = root.findViewById(R.id.iv_close);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
    }

    public static PlaqueAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding is created with a null component.
        return new PlaqueAdBinding(null, inflater.inflate(R.layout.plaque_ad, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no bindings are ever pending.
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
