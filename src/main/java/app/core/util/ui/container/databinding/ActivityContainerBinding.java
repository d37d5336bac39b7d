/*
 * Abstract binding for the container page, holding its fragment container and ad container views.
 * It has no inflate of its own. The Impl subclass finds both views by id and passes them to this
 * constructor, which stores them unchanged.
 */
package app.core.util.ui.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout activity_container (the container page: fragment container and ad container). */
public abstract class ActivityContainerBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.FrameLayout adContainer;

    protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.adContainer = adContainer;
    }
}
