/*
 * Base for header-style bindings that keeps a title, a subtitle and a value text view, filled in
 * by a subclass from views it has already mapped.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding
{
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;
  
  public final AppCompatTextView valueView;
  
  /**
   * The icon argument is accepted but not stored, and info becomes subtitleView. ItemTitleBinding
   * relies on this order when it passes its mapped views.
   */
  public HeaderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,AppCompatTextView title, AppCompatImageView icon, AppCompatTextView info, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = info;
    this.valueView = value;
  }
}
