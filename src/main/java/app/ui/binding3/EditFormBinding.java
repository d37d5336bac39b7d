/*
 * Binds the edit form layout, keeping handles to its container, three text inputs, radio group,
 * confirm button, title and toolbar, plus a slot for a WaterDbViewModel. inflate picks the binding
 * component and passes it to inflateWithComponent, which has ViewDataBinding.inflateInternal
 * inflate LayoutIds.editForm and return the binding. The model reaches the views only through the
 * abstract setModel, so the concrete binding decides how model values are applied.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.module.ui.main.LayoutIds;
import app.water.db.viewmodel.WaterDbViewModel;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class EditFormBinding extends ViewDataBinding
{
  public final FrameLayout container;
  
  public final AppCompatEditText nameInput;
  
  public final RadioGroup radioGroup;
  
  public final AppCompatEditText amountInput;
  
  public final AppCompatButton confirmButton;
  
  public final AppCompatEditText noteInput;
  
  public final AppCompatTextView titleView;
  
  public final TextToolbar toolbar;

  /**
   * Has no initializer and is never assigned in this class, so it stays null until a setModel
   * implementation stores a model.
   */
  public WaterDbViewModel model;
  
  /**
   * Fifteen views follow the base arguments and eight of them become fields. The three constraint
   * layouts, inset view, both radio buttons and label view only hold their place in the list, so
   * callers must keep this order.
   */
  public EditFormBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatEditText nameInput, ConstraintLayout firstLayout, RadioGroup radioGroup, AppCompatEditText amountInput, ConstraintLayout secondLayout, AppCompatButton confirmButton, AppCompatEditText noteInput, ConstraintLayout thirdLayout, AutoInsetView insetView, RadioButton firstRadioButton, RadioButton secondRadioButton, AppCompatTextView labelView, AppCompatTextView titleView, TextToolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.nameInput = nameInput;
    this.radioGroup = radioGroup;
    this.amountInput = amountInput;
    this.confirmButton = confirmButton;
    this.noteInput = noteInput;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
  
  public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, o0oOoo00.oO0oooO0.oo00o00O_2.o0oOoo00());
  }
  
  @Deprecated
  public static EditFormBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The inflated layout must be the one for LayoutIds.editForm, or the returned object cannot be
    // used as an EditFormBinding.
    return ViewDataBinding.<EditFormBinding>inflateInternal(inflater, LayoutIds.editForm, parent, attachToParent, bindingComponent);
  }
  
  public abstract void setModel(WaterDbViewModel model);
}
