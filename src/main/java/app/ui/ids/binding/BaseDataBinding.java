/*
 * Abstract data-binding base whose constructor passes the component, the root view and the integer
 * argument on to ViewDataBinding.
 */
package app.ui.ids.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(Object o, View view, int i, ImageView imageView) {
        super(o, view, i);
    }
}
