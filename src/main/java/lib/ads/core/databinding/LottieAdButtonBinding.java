// Generated-style view binding for res/layout/lottie_ad_button.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the app reads.
package lib.ads.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import net.deandroidwk.daectstech.R;

/**
 * Holds the root LinearLayout and seven views of the Lottie ad button layout, all found by id in
 * bind. Every view is required, so each field is non-null once construction succeeds.
 */
public final class LottieAdButtonBinding {
  private final LinearLayout rootView;

  public final ImageView mainImage;
  public final TextView titleView;
  public final FrameLayout ctaView;
  public final FrameLayout mediaContainer;
  public final LottieAnimationView lottieView;
  public final ImageView iconView;
  public final TextView headlineView;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private LottieAdButtonBinding(LinearLayout rootView, ImageView mainImage, TextView titleView, FrameLayout ctaView, FrameLayout mediaContainer, LottieAnimationView lottieView, ImageView iconView, TextView headlineView) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.titleView = titleView;
    this.ctaView = ctaView;
    this.mediaContainer = mediaContainer;
    this.lottieView = lottieView;
    this.iconView = iconView;
    this.headlineView = headlineView;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view to add to a parent.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LottieAdButtonBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  public static LottieAdButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added by hand, so parent
    // must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lottie_ad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView and throws a NullPointerException naming the missing id, so a
   * layout lacking any of the seven views fails here rather than later. rootView must itself be a
   * LinearLayout, or the final cast throws a ClassCastException.
   */
  public static LottieAdButtonBinding bind(View rootView) {
    ImageView mainImage = rootView.findViewById(R.id.main_image);
    if (mainImage == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_image));
    }
    TextView titleView = rootView.findViewById(R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    FrameLayout ctaView = rootView.findViewById(R.id.cta_view);
    if (ctaView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cta_view));
    }
    FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
    if (mediaContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_container));
    }
    LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
    if (lottieView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottie_view));
    }
    ImageView iconView = rootView.findViewById(R.id.icon_view);
    if (iconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_view));
    }
    TextView headlineView = rootView.findViewById(R.id.headline_view);
    if (headlineView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headline_view));
    }
    return new LottieAdButtonBinding((LinearLayout) rootView, mainImage, titleView, ctaView, mediaContainer, lottieView, iconView, headlineView);
  }
}
