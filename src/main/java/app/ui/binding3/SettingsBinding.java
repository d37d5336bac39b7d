/*
 * Concrete binding for the settings page layout on top of ToolbarPageBinding, with no bound
 * variables. The two-argument constructor has mapBindings gather the root and six id-marked views
 * into a seven-slot array. The array constructor passes six of those views to the superclass and
 * keeps the root itself. mDirtyFlags is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, which lets the runtime schedule and skip rebinds.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import com.tz.gg.pipe.view.AutoInsetView;

public class SettingsBinding extends ToolbarPageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public final ConstraintLayout rootLayout;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are inset, top layout, image, scroll view, content layout and page title. Slot
    // 0 is kept for the root, giving 7 slots in all.
    sViewsWithIds.put(ResourceIds.insetView, 1);
    sViewsWithIds.put(ResourceIds.topLayout, 2);
    sViewsWithIds.put(ResourceIds.imageView, 3);
    sViewsWithIds.put(ResourceIds.scrollView, 4);
    sViewsWithIds.put(ResourceIds.contentLayout, 5);
    sViewsWithIds.put(ResourceIds.pageTitle, 6);
  }
  
  public SettingsBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value counts as pending, including the -1 set at construction, before
      // invalidateAll runs.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public SettingsBinding(o0oOoo00.oO0oooO0.ooO0Oo0O_2 bindingComponent, View root, Object[] bindings) {
    // The superclass gets the slots in this order: contentLayout (5), insetView (1), imageView
    // (3), pageTitle (6), scrollView (4), topLayout (2).
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (AutoInsetView)bindings[1], (AppCompatImageView)bindings[3], (TextView)bindings[6], (NestedScrollView)bindings[4], (ConstraintLayout)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding, so the runtime can find the binding again from that view.
    setRootTag(root);
    invalidateAll();
  }
}
