/*
 * Concrete binding for a detail screen with a header and eight cards. A static table maps each
 * view's resource id to a slot in an array that the runtime fills from the inflated tree. The
 * constructor casts those slots for ContentPageBinding and keeps slot 0 as the root. No
 * expressions are bound, so the dirty flag only records that a rebind was requested: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.ResourceIds;
import com.tz.gg.pipe.view.AutoInsetView;
import viewType.binding.DataBindingComponent;

public class DetailScreenBinding extends ContentPageBinding {

    /**
     * With includes set to null, mapBindings looks for no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view resource id to its index in the bindings array. Indices 1 to 34 are used and
     * index 0 holds the root, which is why mapBindings is given a size of 35.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each put pairs an id with a slot. For example, first_card goes to slot 7, so the
        // constructor reads bindings[7] as a CardView.
        sViewsWithIds.put(ResourceIds.scroll_view, 1);
        sViewsWithIds.put(ResourceIds.status_bar, 2);
        sViewsWithIds.put(ResourceIds.header_icon, 3);
        sViewsWithIds.put(ResourceIds.header_title, 4);
        sViewsWithIds.put(ResourceIds.header_text, 5);
        sViewsWithIds.put(ResourceIds.content_layout, 6);
        sViewsWithIds.put(ResourceIds.first_card, 7);
        sViewsWithIds.put(ResourceIds.first_card_title, 8);
        sViewsWithIds.put(ResourceIds.first_card_text, 9);
        sViewsWithIds.put(ResourceIds.first_card_input, 10);
        sViewsWithIds.put(ResourceIds.second_card, 11);
        sViewsWithIds.put(ResourceIds.second_card_title, 12);
        sViewsWithIds.put(ResourceIds.second_card_text, 13);
        sViewsWithIds.put(ResourceIds.second_card_input, 14);
        sViewsWithIds.put(ResourceIds.section_label, 15);
        sViewsWithIds.put(ResourceIds.third_card, 16);
        sViewsWithIds.put(ResourceIds.third_card_title, 17);
        sViewsWithIds.put(ResourceIds.third_card_text, 18);
        sViewsWithIds.put(ResourceIds.fourth_card, 19);
        sViewsWithIds.put(ResourceIds.fourth_card_title, 20);
        sViewsWithIds.put(ResourceIds.fourth_card_text, 21);
        sViewsWithIds.put(ResourceIds.fourth_card_extra, 22);
        sViewsWithIds.put(ResourceIds.fifth_card, 23);
        sViewsWithIds.put(ResourceIds.fifth_card_title, 24);
        sViewsWithIds.put(ResourceIds.fifth_card_text, 25);
        sViewsWithIds.put(ResourceIds.sixth_card, 26);
        sViewsWithIds.put(ResourceIds.sixth_card_title, 27);
        sViewsWithIds.put(ResourceIds.sixth_card_text, 28);
        sViewsWithIds.put(ResourceIds.seventh_card, 29);
        sViewsWithIds.put(ResourceIds.seventh_card_title, 30);
        sViewsWithIds.put(ResourceIds.seventh_card_text, 31);
        sViewsWithIds.put(ResourceIds.eighth_card, 32);
        sViewsWithIds.put(ResourceIds.eighth_card_title, 33);
        sViewsWithIds.put(ResourceIds.eighth_card_text, 34);
    }
    // views
    public final ConstraintLayout mRoot;
    /**
     * The initializer sets every bit before the constructor body runs, and invalidateAll then
     * lowers the value to 1. Zero means nothing is waiting to be bound.
     */
    public long mDirtyFlags = -1L;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 35-entry array using the ids in sViewsWithIds, then
        // passes it to the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, sViewsWithIds));
    }

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ContentPageBinding's parameter order, not slot order, so slot 15
        // (section_label) comes first. A wrong index or type throws ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[15]
                , (CardView) bindings[16]
                , (CardView) bindings[19]
                , (CardView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (CardView) bindings[26]
                , (CardView) bindings[32]
                , (CardView) bindings[29]
                , (CardView) bindings[23]
                , (CardView) bindings[11]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[14]
                , (AutoInsetView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[34]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[13]
                , (NestedScrollView) bindings[1]
        );
        // Slot 0 is not listed in sViewsWithIds and holds the layout root.
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag the runtime used to find this view during mapping.
        mRoot.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing only resets the flag, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
