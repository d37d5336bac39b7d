// Generated-style data binding for res/layout/basic_card.xml (tag layout/basic_card_0): the views with ids that the app reads.
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Finds its three containers with findViewById once, in the constructor. The layout has no
 * variables, so nothing is ever bound and hasPendingBindings is always false.
 */
public class BasicCardBinding extends ViewDataBinding {
    public final FrameLayout attachContainer;
    public final FrameLayout container;
    public final LinearLayout hiddenContainer;

    public BasicCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null if the inflated view lacks an id, and these fields are not
        // checked.
        this.attachContainer = root.findViewById(R.id.attach_container);
        this.container = root.findViewById(R.id.container);
        this.hiddenContainer = root.findViewById(R.id.hidden_container);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; executeBindings is empty, so it changes no view.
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
