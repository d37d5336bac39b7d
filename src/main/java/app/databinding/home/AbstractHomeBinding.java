/*
 * Base binding for the home layout that takes the layout's views in a fixed order and keeps ten of
 * them as public final fields. RunBinding holds an instance as homeInclude and drives it: it
 * invalidates it, asks it for pending bindings, executes its bindings and hands it the lifecycle
 * owner.
 */
package app.databinding.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    /**
     * The fields are final, so each one keeps the view passed in for the whole life of the
     * binding.
     */
    public final android.widget.TextView headerText;
    public final android.widget.ImageView bgImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final androidx.appcompat.widget.AppCompatImageView startIcon;
    public final com.mc.cpyr.running.common.widgets.WalkArcProgressView progressView;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.RelativeLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatTextView stepsText;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final android.widget.ImageView stepsIcon;

    /**
     * Takes 25 views, matched by position and not by name, so a caller must pass them in exactly
     * this order. Only the views assigned below are kept.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root,
    int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView homeTabMine
        , androidx.appcompat.widget.AppCompatTextView homeTabCard
        , androidx.appcompat.widget.AppCompatTextView homeTabHome
        , androidx.constraintlayout.widget.ConstraintLayout top
        , android.widget.TextView headerText
        , android.widget.ImageView menu
        , android.widget.ImageView imageView
        , android.widget.ImageView bgImage
        , com.airbnb.lottie.LottieAnimationView animView
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.TextView badgeText
        , android.widget.TextView badgeTitle
        , android.widget.TextView badgeSubtitle
        , android.widget.TextView foot
        , android.widget.TextView textView
        , androidx.appcompat.widget.AppCompatImageView startIcon
        , androidx.appcompat.widget.AppCompatImageView loadingIcon
        , com.mc.cpyr.running.common.widgets.WalkArcProgressView progressView
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout bottom
        , android.widget.RelativeLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView stepsText
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.appcompat.widget.AppCompatTextView tabCenterText
        , android.widget.ImageView stepsIcon
    ) {
        // Java requires the super call first, and ViewDataBinding stores the root and the
        // observed-field count there.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.bgImage = bgImage;
        this.recyclerList = recyclerList;
        this.startIcon = startIcon;
        this.progressView = progressView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.stepsText = stepsText;
        this.topLayout = topLayout;
        this.stepsIcon = stepsIcon;
    }
}
