/*
 * Abstract binding for a layout with a FrameLayout and an included card binding, plus static
 * helpers that inflate that layout through the data binding library.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ids2.LayoutIds;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  // views
  public final FrameLayout frameRoot;

  public final CardLayoutBindingBase contentBinding;

  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout frameRoot
        ,CardLayoutBindingBase contentBinding
    ) {
      super(_bindingComponent, _root, _localFieldCount);

    this.frameRoot = frameRoot;

    this.contentBinding = contentBinding;

  }

  public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root may be null when attachToRoot is false.
    return inflateWithObject(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutBinding inflateWithObject(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
       Object bindingComponent) {
    // The cast holds only if the binding class registered for headerLayoutId extends
    // FrameLayoutBinding; otherwise it throws ClassCastException.
    return (FrameLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.headerLayoutId, root, attachToRoot, bindingComponent);
  }
}
