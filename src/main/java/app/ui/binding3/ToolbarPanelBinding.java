/*
 * Binds a toolbar panel layout, keeping handles to its container, title, action button and
 * toolbar, plus a slot for a SleepViewModel2. inflate picks the binding component and passes it to
 * inflateWithComponent, which has ViewDataBinding.inflateInternal inflate LayoutIds.toolbarPanel.
 * The model is supplied through the abstract setModel, so the concrete binding decides how its
 * values reach the views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.module.ui.main.LayoutIds;
import app.sleep.vm2.SleepViewModel2;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class ToolbarPanelBinding extends ViewDataBinding
{
  public final FrameLayout container;
  
  public final AppCompatButton actionButton;
  
  public final TextToolbar toolbar;
  
  /**
   * This class never assigns the model, so it is null until a setModel implementation stores one.
   */
  public SleepViewModel2 model;
  
  public final AppCompatTextView titleView;
  
  /**
   * Nine views follow the base arguments and four are kept. The label view, inset view, image view
   * and both extra text views are accepted but not stored, so the argument order decides which
   * view lands in each field.
   */
  public ToolbarPanelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatTextView labelView, AppCompatTextView titleView, AutoInsetView insetView, AppCompatImageView imageView, AppCompatButton actionButton, AppCompatTextView firstTextView, AppCompatTextView secondTextView, TextToolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }
  
  public static ToolbarPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, o0oOoo00.oO0oooO0.oo00o00O_2.o0oOoo00());
  }
  
  @Deprecated
  public static ToolbarPanelBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // Returns a binding whose views come from a fresh inflation of the panel layout, so each call
    // yields separate views.
    return ViewDataBinding.<ToolbarPanelBinding>inflateInternal(inflater, LayoutIds.toolbarPanel, parent, attachToParent, bindingComponent);
  }
  
  public abstract void setModel(SleepViewModel2 model);
}
