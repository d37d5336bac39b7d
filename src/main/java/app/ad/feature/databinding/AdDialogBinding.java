/*
 * Declares the ad_dialog binding's three views as final fields set by the constructor, which
 * concrete bindings call with views already found in the layout.
 */
package app.ad.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout ad_dialog: the ad dialog (loading placeholder, close button, ad container). */
public abstract class AdDialogBinding extends ViewDataBinding {
    public final android.view.View placeholder;
    public final android.widget.ImageView closeButton;
    public final android.widget.FrameLayout adContainer;

    protected AdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholder
        , android.widget.ImageView closeButton
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    /**
     * With attachToRoot true, the inflated layout is also added to root; root may be null when
     * nothing is attached.
     */
    public static AdDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, root, attachToRoot);
    }
}
