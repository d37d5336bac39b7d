// Generated-style data binding for res/layout/props_fragment_console.xml (tag layout/props_fragment_console_0): the debug console's rows, and its view model's
// console-log switch (two-way on consoleEnabled), config refresh (toggleConsole) and versions button (openConsoleDialog).
package app.props.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.props.console.ConsoleViewModel;
import net.deandroidwk.daectstech.R;

/**
 * One boolean dirty flag covers everything, so each rebind resets the switch and both buttons
 * together; the views are found by id once, in the constructor.
 */
public class FragmentConsoleBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final CheckBox consoleLog;
    public final Button consoleRefresh;
    public final Button consoleVersions;
    private ConsoleViewModel mViewModel;
    /**
     * Starts true so the first executePendingBindings binds; setViewModel, invalidateAll and
     * onFieldChange set it again.
     */
    private boolean dirty = true;

    public FragmentConsoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recycler = root.findViewById(R.id.recycler);
        this.consoleLog = root.findViewById(R.id.console_log);
        this.consoleRefresh = root.findViewById(R.id.console_refresh);
        this.consoleVersions = root.findViewById(R.id.console_versions);
        setRootTag(root);
    }

    public static FragmentConsoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentConsoleBinding(null, inflater.inflate(R.layout.props_fragment_console, parent, attachToParent));
    }

    public void setViewModel(ConsoleViewModel viewModel) {
        mViewModel = viewModel;
        // Without this, executePendingBindings would see no pending bindings and skip the rebind.
        dirty = true;
        executePendingBindings();
    }

    public ConsoleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the values are read, so a LiveData change that arrives during the bind
        // marks the binding dirty again instead of being lost.
        dirty = false;
        final ConsoleViewModel viewModel = mViewModel;
        final MutableLiveData<Boolean> enabled = viewModel == null ? null : viewModel.getConsoleEnabled();
        // Watches consoleEnabled as local field 0, and a null value drops any earlier
        // registration; LiveData changes reach onFieldChange only once a lifecycle owner is set on
        // the binding.
        updateLiveDataRegistration(0, enabled);
        // The listener is removed before setChecked, so writing the current value into the switch
        // does not echo back into the LiveData.
        consoleLog.setOnCheckedChangeListener(null);
        // No LiveData, a null value or false all show the switch unchecked.
        consoleLog.setChecked(enabled != null && Boolean.TRUE.equals(enabled.getValue()));
        if (viewModel == null) {
            consoleRefresh.setOnClickListener(null);
            consoleVersions.setOnClickListener(null);
            return;
        }
        // A toggle writes into consoleEnabled, which comes back through onFieldChange as a rebind
        // that sets the same checked state.
        consoleLog.setOnCheckedChangeListener((button, checked) -> enabled.setValue(checked));
        consoleRefresh.setOnClickListener(v -> viewModel.toggleConsole());
        consoleVersions.setOnClickListener(viewModel::openConsoleDialog);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind.
        if (localFieldId != 0) return false;
        dirty = true;
        return true;
    }
}
