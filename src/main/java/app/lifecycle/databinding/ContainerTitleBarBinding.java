/*
 * Declares the toolbar that the title bar layout's binding exposes; the generated implementation
 * finds it by id and passes it to the constructor.
 */
package app.lifecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout container_title_bar (the container page's title bar). */
public abstract class ContainerTitleBarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ContainerTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
