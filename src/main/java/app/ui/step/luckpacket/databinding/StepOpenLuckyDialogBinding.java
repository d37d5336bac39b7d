/*
 * Abstract binding for a dialog layout with a title, a confirm button and a FrameLayout ad slot.
 * Its static inflate passes the layout id to DataBindingUtil, which builds the concrete subclass
 * registered for that layout. That subclass supplies the three views to the protected constructor,
 * which stores them as public final fields.
 */
package app.ui.step.luckpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout step_open_lucky_dialog: the drawing-in-progress dialog (title, confirm button, ad slot). */
public abstract class StepOpenLuckyDialogBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    public final android.widget.TextView confirm;
    public final android.widget.FrameLayout adContainer;

    protected StepOpenLuckyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView confirm
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.confirm = confirm;
        this.adContainer = adContainer;
    }

    public static StepOpenLuckyDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null, and the binding still wraps the
        // inflated dialog view rather than root.
        return DataBindingUtil.inflate(inflater, R.layout.step_open_lucky_dialog, root, attachToRoot);
    }
}
