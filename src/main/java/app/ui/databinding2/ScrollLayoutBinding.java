/*
 * Binds a scrolling layout whose content is an included card layout, and forwards lifecycle,
 * invalidation and rebinding to that nested binding. mapBindings fills four slots: the root
 * container, the NestedScrollView, the included binding and the frame found by scrollId. The
 * included binding is registered as local field 0. Its change notifications therefore arrive
 * through onFieldChange and set dirtyFlags, and executeBindings then runs the child's bindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ids2.BaseIds;
import app.ui.ids2.LayoutIds;
import app.ui.ids2.ViewIds;

public class ScrollLayoutBinding extends FrameLayoutBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;
  static {
    includes = new IncludedLayouts(4);
      // The view in slot 1 (the NestedScrollView) holds one include with the tag shown; its
      // binding goes to slot 2 and is inflated from mainLayoutId.
      includes.setIncludes(1, new String[]{"purse_wallet_content"},  new int[]{2}, new int[]{LayoutIds.mainLayoutId});

    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.scrollId, 3);

  }

  public long dirtyFlags = -1;

  public final ConstraintLayout container;

  public final NestedScrollView scrollView;

  public ScrollLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public final boolean onChangeContent(CardLayoutBindingBase contentBinding, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false and is ignored.
    if (fieldId == BaseIds.baseId) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
            return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeContent((CardLayoutBindingBase) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 only records that a pass is pending; executeBindings clears all bits without
            // reading which ones were set.
            dirtyFlags = 0x2L;
    }
      contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
        // Pending work in the child counts as well, so this returns true while either binding has
        // dirty bits.
        if(contentBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
      ViewDataBinding.executeBindingsOn(contentBinding);
  }

  public ScrollLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (app.ui.databinding2.CardLayoutBindingBase) bindings[2]
        );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
        // Registers the child as local field 0, so onFieldChange receives its notifications.
        setContainedBinding(contentBinding);
    setRootTag(root);
    invalidateAll();
  }
}
