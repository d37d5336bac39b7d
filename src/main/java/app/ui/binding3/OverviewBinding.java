/*
 * Holds typed handles to the views of an overview screen: a header title, two captions, three
 * labels, eight icons, and a circular progress view with its relative layout container. Being
 * abstract and declaring no inflate method or variables, it is only a field holder. A concrete
 * subclass passes the views through the constructor in its declared order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.CircularProgressView;

public abstract class OverviewBinding extends ViewDataBinding {
    public final AppCompatTextView captionOne;
    public final AppCompatTextView captionTwo;
    public final AppCompatTextView headerTitle;
    public final AppCompatImageView iconEight;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final CircularProgressView progressView;
    public final RelativeLayout progressContainer;


    /**
     * Twenty-five views follow the three base arguments and sixteen become fields. The second
     * argument becomes headerTitle. Not stored are the first constraint layout, iconNine, iconTen,
     * labelFour to labelSeven, the dialog layout and captionThree. Note that iconNine sits between
     * iconFour and iconFive, and iconTen sits between iconSix and iconSeven. A caller that lists
     * the icons in numeric order would shift every later icon into the wrong field.
     */
    public OverviewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView iconOne, AppCompatImageView iconTwo,
            AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconNine, AppCompatImageView iconFive,
            AppCompatImageView iconSix, AppCompatImageView iconTen, AppCompatImageView iconSeven, AppCompatImageView iconEight,
            AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven,
            AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, CircularProgressView progressView,
            ConstraintLayout dialog, RelativeLayout progressContainer, AppCompatTextView captionOne, AppCompatTextView captionTwo,
            AppCompatTextView captionThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.headerTitle = appCompatTextView;
        this.iconEight = iconEight;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        // Together with progressContainer on the next line, these are the only non-text, non-icon
        // views kept from the argument list.
        this.progressView = progressView;
        this.progressContainer = progressContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
    }
}
