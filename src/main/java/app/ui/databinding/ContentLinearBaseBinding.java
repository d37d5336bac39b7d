/*
 * Declares typed references to the views of a content row layout under a constraint root: an
 * action label, three images, a description text and a linear content container. Each reference is
 * final and set once in the constructor, so a subclass must resolve every view before it calls
 * super.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLinearBaseBinding extends ViewDataBinding  {

    public final FontScaleTextView actionText;

    public final ImageView buildImage;

    public final ImageView iconImage;

    public final ImageView closeIcon;

    public final LinearLayout contentLayout;

    public final FontScaleTextView descText;

    public final ConstraintLayout rootLayout;

    
    /**
     * localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
     * subclass will track.
     */
    public ContentLinearBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FontScaleTextView actionText
        , ImageView buildImage
        , ImageView iconImage
        , ImageView closeIcon
        , LinearLayout contentLayout
        , FontScaleTextView descText
        , ConstraintLayout rootLayout
    ) {

        super(bindingComponent, root, localFieldCount);

        this.actionText = actionText;

        this.buildImage = buildImage;

        this.iconImage = iconImage;

        this.closeIcon = closeIcon;

        this.contentLayout = contentLayout;

        this.descText = descText;

        this.rootLayout = rootLayout;

    }

}
