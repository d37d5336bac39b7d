/*
 * Declares the views that the title container layout's binding exposes: the included title bar's
 * own binding and the frame container. The generated implementation finds those views and passes
 * them to the constructor.
 */
package app.lifecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout activity_title_container (the titled container page: title bar and fragment container). */
public abstract class ActivityTitleContainerBinding extends ViewDataBinding {
    /**
     * A binding, not a view; its toolbar is reached as titleBar.toolbar.
     */
    public final app.lifecycle.databinding.ContainerTitleBarBinding titleBar;
    public final android.widget.FrameLayout container;

    protected ActivityTitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.lifecycle.databinding.ContainerTitleBarBinding titleBar
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
    }
}
