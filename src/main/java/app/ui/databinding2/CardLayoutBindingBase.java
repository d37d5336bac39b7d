/*
 * Holds final references to the card layout's views, so callers can reach them without
 * findViewById. The subclass constructor passes each view, cast from its mapBindings slot, in the
 * fixed parameter order below. This constructor forwards the component, root and local field count
 * to ViewDataBinding before storing the views. The fields are assigned once here and cannot change
 * afterwards.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBindingBase extends ViewDataBinding {

  /**
   * Parameters are matched by position to the subclass call, so swapping two of the same type
   * still compiles but binds the wrong views.
   */
  public CardLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout topContainer
        ,androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        ,androidx.constraintlayout.widget.ConstraintLayout middleContainer
        ,android.widget.ImageView thumbnailImage
        ,android.widget.ImageView frameImage
        ,androidx.recyclerview.widget.RecyclerView listView
        ,androidx.constraintlayout.widget.ConstraintLayout leftContainer
        ,androidx.appcompat.widget.AppCompatTextView subtitleView
        ,androidx.cardview.widget.CardView detailCard
        ,androidx.constraintlayout.widget.ConstraintLayout rightContainer
        ,androidx.appcompat.widget.AppCompatTextView progressView
        ,android.widget.FrameLayout priceView
        ,androidx.recyclerview.widget.RecyclerView secondaryList
        ,android.widget.TextView titleView
        ,android.widget.TextView hintView
        ,android.widget.TextView detailView
        ,android.widget.TextView labelView
        ,android.widget.TextView actionView
        ,android.widget.TextView valueView
        ,android.widget.TextView bannerView
        ,androidx.appcompat.widget.AppCompatImageView iconView
    ) {
      // _localFieldCount sizes the observable slots that ViewDataBinding tracks; CardLayoutBinding
      // passes 0.
      super(_bindingComponent, _root, _localFieldCount);

    this.topContainer = topContainer;

    this.bottomContainer = bottomContainer;

    this.middleContainer = middleContainer;

    this.frameImage = frameImage;

    this.listView = listView;

    this.leftContainer = leftContainer;

    this.rightContainer = rightContainer;

    this.priceView = priceView;

    this.secondaryList = secondaryList;

    this.titleView = titleView;

    this.labelView = labelView;

    this.actionView = actionView;

    this.valueView = valueView;

    this.bannerView = bannerView;

  }

  /**
   * topContainer, middleContainer, leftContainer and rightContainer receive the rounded
   * backgrounds in CardLayoutBinding.executeBindings; bottomContainer does not.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout middleContainer;

  public final ImageView frameImage;

  public final androidx.recyclerview.widget.RecyclerView listView;

  public final androidx.constraintlayout.widget.ConstraintLayout leftContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout rightContainer;

  public final FrameLayout priceView;

  public final androidx.recyclerview.widget.RecyclerView secondaryList;

  /**
   * A view field holds null when its id is missing from the inflated layout, because mapBindings
   * leaves an unmatched slot empty.
   */
  public final TextView titleView;

  public final TextView labelView;

  public final TextView actionView;

  public final TextView valueView;

  public final TextView bannerView;


}
