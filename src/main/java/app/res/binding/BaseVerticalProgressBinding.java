/*
 * Abstract base binding for a vertical progress layout; it forwards only the component, root and
 * field count to ViewDataBinding.
 */
package app.res.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseVerticalProgressBinding extends ViewDataBinding {
    
    public BaseVerticalProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatTextView progressPercent, com.mc.cpyr.walk_run.module_step.view.VerticalProgress verticalProgress) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
