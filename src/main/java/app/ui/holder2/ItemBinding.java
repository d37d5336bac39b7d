// Generated-style view binding for res/layout/item.xml (what AGP writes for a layout without a
// <layout> tag): the root view and the views with ids that the app reads.
package app.ui.holder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.deandroidwk.daectstech.R;

/**
 * Holds the root LinearLayout and six child views of the item layout. Instances come only from
 * bind or inflate, because the constructor is private.
 */
public final class ItemBinding {
  private final LinearLayout rootView;

  public final TextView headline;
  public final ImageView image;
  public final TextView title;
  public final TextView body;
  public final TextView cta;
  public final FrameLayout containerAdmobMain;

  private ItemBinding(LinearLayout rootView, TextView headline, ImageView image, TextView title, TextView body, TextView cta, FrameLayout containerAdmobMain) {
    this.rootView = rootView;
    this.headline = headline;
    this.image = image;
    this.title = title;
    this.body = body;
    this.cta = cta;
    this.containerAdmobMain = containerAdmobMain;
  }

  /**
   * Returns the same view that bind received, never the parent.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root pointing at the new view
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and throws NullPointerException naming the first missing
   * id by its resource name. For example, a layout lacking only container_admob_main fails at the
   * sixth check, after five successful lookups.
   */
  public static ItemBinding bind(View rootView) {
    TextView headline = rootView.findViewById(R.id.headline);
    if (headline == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headline));
    }
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
    }
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView body = rootView.findViewById(R.id.body);
    if (body == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.body));
    }
    TextView cta = rootView.findViewById(R.id.cta);
    if (cta == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cta));
    }
    FrameLayout containerAdmobMain = rootView.findViewById(R.id.container_admob_main);
    if (containerAdmobMain == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container_admob_main));
    }
    // The cast requires the passed view itself to be a LinearLayout. Any other root type throws
    // ClassCastException, even after all six lookups succeed.
    return new ItemBinding((LinearLayout) rootView, headline, image, title, body, cta, containerAdmobMain);
  }
}
