// Generated-style view binding for res/layout/reward_ad_card.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the reward page's card reads.
package app.ad.status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.deandroidwk.daectstech.R;

/**
 * Holds plain view references found once when bound. Nothing is observed or rebound.
 */
public final class CardBinding {
  private final LinearLayout rootView;

  public final ImageView iconView;
  public final TextView titleView;
  public final TextView headlineView;
  public final TextView bodyView;
  public final ImageView mainImageView;
  public final FrameLayout mediaContainer;
  /**
   * Typed as View, so the cta view can be of any view class.
   */
  public final View ctaView;

  private CardBinding(LinearLayout rootView, ImageView iconView, TextView titleView, TextView headlineView, TextView bodyView, ImageView mainImageView, FrameLayout mediaContainer, View ctaView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.headlineView = headlineView;
    this.bodyView = bodyView;
    this.mainImageView = mainImageView;
    this.mediaContainer = mediaContainer;
    this.ctaView = ctaView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent,
    // while attachToParent alone decides whether it is added.
    View root = inflater.inflate(R.layout.reward_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
    return new CardBinding((LinearLayout) rootView,
        required(rootView, R.id.icon_view), required(rootView, R.id.title_view), required(rootView, R.id.headline_view),
        required(rootView, R.id.body_view), required(rootView, R.id.main_image_view), required(rootView, R.id.media_container),
        required(rootView, R.id.cta_view));
  }

  /**
   * T is inferred at each call site, so a view of a different class fails there with
   * ClassCastException.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Names the missing id by its resource name, so the layout that lacks it is easy to find.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
