// Generated-style data binding for res/layout/text_item.xml (tag layout/text_item_0): the views with ids that the app reads.
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

public class TextItemBinding extends ViewDataBinding {
    public final TextView keyText;
    public final TextView versionText;
    public final TextView descriptionText;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.keyText = root.findViewById(R.id.key_text);
        this.versionText = root.findViewById(R.id.version_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        setRootTag(root);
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
