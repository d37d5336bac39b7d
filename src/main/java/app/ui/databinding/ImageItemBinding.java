// Generated-style view binding for res/layout/image_item.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the app reads.
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.deandroidwk.daectstech.R;

/**
 * Holds the root LinearLayout and three child views of image_item. bind checks every id and throws
 * on the first missing one, so each field is non-null.
 */
public final class ImageItemBinding {
  private final LinearLayout rootView;

  public final ImageView mainImage;
  public final TextView ctaView;
  public final FrameLayout mediaContainer;

  private ImageItemBinding(LinearLayout rootView, ImageView mainImage, TextView ctaView, FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.ctaView = ctaView;
    this.mediaContainer = mediaContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root is always the new view, which bind needs; the
    // parent still shapes its layout params during inflate.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding bind(View rootView) {
    ImageView mainImage = rootView.findViewById(R.id.main_image);
    if (mainImage == null) {
      // The message names the missing id through getResourceName, in package:type/name form.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_image));
    }
    TextView ctaView = rootView.findViewById(R.id.cta_view);
    if (ctaView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cta_view));
    }
    FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
    if (mediaContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_container));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ImageItemBinding((LinearLayout) rootView, mainImage, ctaView, mediaContainer);
  }
}
