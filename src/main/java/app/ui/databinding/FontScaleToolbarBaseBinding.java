/*
 * Holds final typed references to the nine views of a toolbar layout: three scaled text views, a
 * scaled button, a close button, a border view, two images and the constraint root. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding
 * first and then stores each view. Subclasses must therefore resolve every view before calling
 * super, and the references cannot change afterwards.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleToolbarBaseBinding extends ViewDataBinding  {

    public final FontScaleTextView actionText;

    public final FontScaleButton actionButton;

    public final ImageButton closeButton;

    public final RunningBorderView borderView;

    public final ImageView buildImage;

    public final FontScaleTextView descText;

    public final ImageView iconImage;

    public final FontScaleTextView contentText;

    public final ConstraintLayout rootLayout;

    
    /**
     * The subclass call must match this parameter order exactly, because several parameters share
     * a type and a swapped argument would still compile.
     */
    public FontScaleToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FontScaleTextView actionText
        , FontScaleButton actionButton
        , ImageButton closeButton
        , RunningBorderView borderView
        , ImageView buildImage
        , FontScaleTextView descText
        , ImageView iconImage
        , FontScaleTextView contentText
        , ConstraintLayout rootLayout
    ) {

        super(bindingComponent, root, localFieldCount);

        this.actionText = actionText;

        this.actionButton = actionButton;

        this.closeButton = closeButton;

        this.borderView = borderView;

        this.buildImage = buildImage;

        this.descText = descText;

        this.iconImage = iconImage;

        this.contentText = contentText;

        this.rootLayout = rootLayout;

    }

}
