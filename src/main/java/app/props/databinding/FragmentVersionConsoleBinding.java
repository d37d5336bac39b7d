// Generated-style data binding for res/layout/props_fragment_version_console.xml (tag layout/props_fragment_version_console_0): the version console's title and rows.
package app.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.deandroidwk.daectstech.R;

/**
 * The title is the only bound value, and it reaches the view through setTitle, which calls
 * executeBindings directly; the binding keeps no dirty state.
 */
public class FragmentVersionConsoleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    private String mTitle;

    public FragmentVersionConsoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both views are looked up by id once; a layout that lacks an id leaves that field null.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.titleView = root.findViewById(R.id.version_console_title);
        setRootTag(root);
    }

    public static FragmentVersionConsoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentVersionConsoleBinding(null, inflater.inflate(R.layout.props_fragment_version_console, parent, attachToParent));
    }

    /**
     * Sets the text at once on the calling thread, which must therefore be the main thread.
     */
    public void setTitle(String title) {
        mTitle = title;
        executeBindings();
    }

    public String getTitle() {
        return mTitle;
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
        // A null title leaves the TextView empty.
        titleView.setText(mTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }
}
