/*
 * Binds one card layout to its views and gives four of its containers rounded rectangle
 * backgrounds. The two-argument constructor has mapBindings fill a 22-slot array, then the
 * three-argument constructor hands those slots to CardLayoutBindingBase and calls invalidateAll.
 * mapBindings finds views through sViewsWithIds for slots 5 to 21 and through layout tags for
 * slots 0 to 4. invalidateAll sets dirtyFlags and requests a rebind; executeBindings later takes
 * and clears those flags under the lock and paints the backgrounds. No observable fields are
 * tracked, so only invalidateAll schedules work.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.TextDecoder;
import app.core.util.common.BackgroundHelper;
import app.ui.ids2.ViewIds;

public class CardLayoutBinding extends CardLayoutBindingBase {
  /**
   * No included layouts, so mapBindings receives null here and resolves views only by id and by
   * tag.
   */
  public static final IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the bindings array; rootId goes to slot 5, while
   * slot 0 holds rootLayout, which is found by tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.rootId, 5);
    sViewsWithIds.put(ViewIds.frameId, 6);
    sViewsWithIds.put(ViewIds.cardId, 7);
    sViewsWithIds.put(ViewIds.actionId, 8);
    sViewsWithIds.put(ViewIds.closeId, 9);
    sViewsWithIds.put(ViewIds.countId, 10);
    sViewsWithIds.put(ViewIds.titleId, 11);
    sViewsWithIds.put(ViewIds.adTagId, 12);
    sViewsWithIds.put(ViewIds.hintId, 13);
    sViewsWithIds.put(ViewIds.badgeId, 14);
    sViewsWithIds.put(ViewIds.labelId, 15);
    sViewsWithIds.put(ViewIds.bannerId, 16);
    sViewsWithIds.put(ViewIds.progressId, 17);
    sViewsWithIds.put(ViewIds.priceId, 18);
    sViewsWithIds.put(ViewIds.iconId, 19);
    sViewsWithIds.put(ViewIds.subtitleId, 20);
    sViewsWithIds.put(ViewIds.listId, 21);
  }

  /**
   * Starts at -1 so every bit reads as dirty before the first pass; executeBindings checks only
   * bit 0x1.
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x1 is the only bit this binding uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means an invalidateAll that arrives during the rest of
    // this method sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    // Rounded rectangle backgrounds for the four containers
    if ((dirtyFlags & 0x1L) != 0) {
        // All four drawables share this shape and a corner radius of 10; only the solid color
        // differs, and each color comes from its own decode call.
        Shape shape = Shape.RECTANGLE;

        DrawableLoader.Builder topBackground = DrawableLoader.create(shape);
        topBackground.corners(10.0f);
        topBackground.solidColor(StringDecoder.decode(new byte[]{}, 159));
        // BackgroundHelper receives the builder itself rather than a finished drawable.
        BackgroundHelper.bindBackground(this.topContainer, topBackground);

        DrawableLoader.Builder middleBackground = DrawableLoader.create(shape);
        middleBackground.corners(10.0f);
        middleBackground.solidColor(TextDecoder.decode(new byte[]{}, 102));
        BackgroundHelper.bindBackground(this.middleContainer, middleBackground);

        DrawableLoader.Builder leftBackground = DrawableLoader.create(shape);
        leftBackground.corners(10.0f);
        leftBackground.solidColor(StringDecoder.decode(new byte[]{}, 118));
        BackgroundHelper.bindBackground(this.leftContainer, leftBackground);

        DrawableLoader.Builder rightBackground = DrawableLoader.create(shape);
        rightBackground.corners(10.0f);
        rightBackground.solidColor(StringDecoder.decode(new byte[]{}, 132));
        BackgroundHelper.bindBackground(this.rightContainer, rightBackground);

    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so there is nothing to observe and no field
    // change ever marks this binding dirty.
    return false;
  }

    public CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CardLayoutBindingBase's parameter list; slots 5 to 21 come
        // from sViewsWithIds, and slots 1 to 4 come from layout tags.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[21],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20],
                (androidx.cardview.widget.CardView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (android.widget.FrameLayout) bindings[18],
                (androidx.recyclerview.widget.RecyclerView) bindings[19],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[16],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5] );
        // Views found by tag have their tags cleared once mapped; setRootTag then attaches this
        // binding to the root view.
        this.topContainer.setTag(null);
        this.middleContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the backgrounds are applied without any data
        // being set.
        invalidateAll();
    }
}
