/*
 * Declares the ad page's binding: a frame and a view, supplied in that order by the generated
 * subclass and kept as public final fields.
 */
package app.sdk.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_layout: the full-screen ad page (the ad's container and a loading view over it). */
public abstract class AdLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adContainer;
    /**
     * Typed as a plain View, so callers can use only View methods without a cast.
     */
    public final android.view.View loadingView;

    protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.view.View loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.loadingView = loadingView;
    }
}
