/*
 * Holds typed references to the views of the card layout and creates them through the data binding
 * runtime. inflate picks the binding component and passes it to inflateWithComponent, which has
 * ViewDataBinding.inflateInternal build the view tree for LayoutIds.card and return the matching
 * binding. The class has no variables to bind, so after inflation it only serves as a set of view
 * handles.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.module.ui.main.LayoutIds;

public abstract class CardBinding extends ViewDataBinding
{
  public final AppCompatImageView iconView;
  
  public final AppCompatTextView titleView;
  
  public final AppCompatTextView subtitleView;
  
  public final AppCompatTextView valueView;
  
  public final AppCompatButton submitButton;
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Only the icon, title, subtitle, value, submit button and root layout arguments are stored. The
   * image view, text view and extra text view are accepted but not kept, so the arguments must
   * come in this declared order to reach the right fields.
   */
  public CardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, AppCompatButton submitButton, ConstraintLayout rootLayout, AppCompatTextView extraTextView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
  }
  
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, o0oOoo00.oO0oooO0.oo00o00O_2.o0oOoo00());
  }
  
  @Deprecated
  public static CardBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters and the caller attaches the root later.
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, LayoutIds.card, parent, attachToParent, bindingComponent);
  }
}
