// Generated-style data binding for res/layout/props_console_item.xml (tag layout/props_console_item_0): one debug-console row, its label and summary.
package app.main.client.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.props.console.AbsConsoleFragment;
import net.deandroidwk.daectstech.R;

/**
 * Finds its two text views with findViewById in the constructor instead of using mapBindings. It
 * holds one ConsoleItem and writes that item's label and summary straight into the views.
 */
public class ConsoleItemBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView summary;
    /**
     * Null until setItem is called; while it is null, both views are given null text, which
     * TextView shows as empty.
     */
    private AbsConsoleFragment.ConsoleItem mItem;

    public ConsoleItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero local fields, so nothing is observed and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.label = root.findViewById(R.id.console_item_label);
        this.summary = root.findViewById(R.id.console_item_summary);
        setRootTag(root);
    }

    public static ConsoleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConsoleItemBinding(null, inflater.inflate(R.layout.props_console_item, parent, attachToParent));
    }

    /** The layout's variable: the row shows its label and summary. */
    public void setItem(AbsConsoleFragment.ConsoleItem item) {
        mItem = item;
        // Binds at once on the calling thread instead of scheduling a rebind, so the views change
        // before setItem returns; it must therefore be called on the main thread.
        executeBindings();
    }

    public AbsConsoleFragment.ConsoleItem getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings for a later frame, and that call rereads mItem.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
        AbsConsoleFragment.ConsoleItem item = mItem;
        label.setText(item == null ? null : item.getLabel());
        summary.setText(item == null ? null : item.getSummary());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
