/*
 * Abstract binding for the spinner layout: it holds the layout's one image view and inflates the
 * layout through ViewDataBinding.inflateInternal, which returns the binding that the data-binding
 * mapper builds for R.layout.spinner. The three-argument inflate uses DataBindingUtil's default
 * component; the four-argument form takes one explicitly.
 */
package app.core.feature.progress.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout spinner: the full-screen loading spinner. */
public abstract class SpinnerBinding extends ViewDataBinding {
    public final android.widget.ImageView spinnerView;

    /**
     * The subclass passes the view already found and the number of observed fields it tracks.
     */
    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView spinnerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerView = spinnerView;
    }

    public static SpinnerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpinnerBinding>inflateInternal(inflater, R.layout.spinner, root, attachToRoot, component);
    }
}
