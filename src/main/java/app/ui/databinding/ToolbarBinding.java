/*
 * Abstract toolbar binding exposing a background view, an action button and an input field as
 * public final fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View backgroundView;
    public final EditText inputText;

    /**
     * Stores the three views after ViewDataBinding records the component, root and field count.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView2, Button actionButton2, EditText inputText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView2;
        this.actionButton = actionButton2;
        this.inputText = inputText2;
    }
}
