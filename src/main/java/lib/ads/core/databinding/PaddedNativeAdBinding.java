// Generated-style view binding for res/layout/padded_native_ad.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the app reads.
package lib.ads.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.deandroidwk.daectstech.R;

/**
 * Wraps the padded native ad layout: the root FrameLayout and its required media_container
 * FrameLayout.
 */
public final class PaddedNativeAdBinding {
  private final FrameLayout rootView;

  public final FrameLayout mediaContainer;

  private PaddedNativeAdBinding(FrameLayout rootView, FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PaddedNativeAdBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  public static PaddedNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added explicitly when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.padded_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * media_container is required: if it is missing, a NullPointerException carrying its resource
   * name is thrown, and rootView must be a FrameLayout.
   */
  public static PaddedNativeAdBinding bind(View rootView) {
    FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
    if (mediaContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_container));
    }
    return new PaddedNativeAdBinding((FrameLayout) rootView, mediaContainer);
  }
}
