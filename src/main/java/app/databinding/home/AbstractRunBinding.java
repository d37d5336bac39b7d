/*
 * Base binding for the run layout that keeps eight of its eleven constructor views as public final
 * fields, including the nested home binding for the included layout. RunBinding passes the views
 * in parameter order from its bindings array.
 */
package app.databinding.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRunBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    public final android.widget.RelativeLayout contentBar;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    /**
     * This is the binding of the included home layout, not a view, and RunBinding forwards
     * invalidation, execution and the lifecycle owner to it.
     */
    public final app.databinding.home.AbstractHomeBinding homeInclude;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final android.widget.TextView progressBar;
    public final androidx.core.widget.NestedScrollView scrollContainer;

    public AbstractRunBinding(Object _bindingComponent, View _root,
    int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView content
        , com.airbnb.lottie.LottieAnimationView animView
        , com.tz.gg.pipe.view.AutoInsetView counter
        , android.widget.RelativeLayout main
        , androidx.constraintlayout.widget.ConstraintLayout footer
        , app.databinding.home.AbstractHomeBinding homeInclude
        , androidx.appcompat.widget.AppCompatTextView status
        , android.widget.TextView progressBar
        , androidx.core.widget.NestedScrollView list
        , androidx.constraintlayout.widget.ConstraintLayout bottom
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        // Several fields take names that differ from their parameters: main becomes contentBar,
        // animView becomes animationView, status becomes statusText and list becomes
        // scrollContainer. When changing the order, match by parameter name.
        this.contentBar = main;
        this.animationView = animView;
        this.loadingAnimation = loadingAnimation;
        this.homeInclude = homeInclude;
        this.statusText = status;
        this.progressBar = progressBar;
        this.scrollContainer = list;
    }
}
