// Generated-style view binding for res/layout/padded_ad.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the app reads.
package lib.ads.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.deandroidwk.daectstech.R;

/**
 * Wraps the padded ad layout: its root FrameLayout and the media_container FrameLayout inside it.
 */
public final class PaddedAdBinding {
  private final FrameLayout rootView;

  public final FrameLayout mediaContainer;
  /**
   * Refers to the same object as the root, because bind casts rootView for both fields.
   */
  public final FrameLayout paddedContainer;

  private PaddedAdBinding(FrameLayout rootView, FrameLayout mediaContainer, FrameLayout paddedContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.paddedContainer = paddedContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PaddedAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaddedAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.padded_ad, parent, false);
    // parent must be non-null when attachToParent is true; the view is added only after it has
    // been inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming media_container when the layout lacks it, and a
   * ClassCastException when rootView is not a FrameLayout.
   */
  public static PaddedAdBinding bind(View rootView) {
    FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
    if (mediaContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_container));
    }
    FrameLayout paddedContainer = (FrameLayout) rootView;
    return new PaddedAdBinding((FrameLayout) rootView, mediaContainer, paddedContainer);
  }
}
