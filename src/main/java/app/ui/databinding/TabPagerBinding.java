/*
 * Concrete binding for the tab pager layout, which embeds the search bar layout as a nested
 * binding. mapBindings fills five slots: the root at 0, the search bar binding at 1, then the tab
 * layout, view pager and progress bar at 2, 3 and 4. The search bar is the one local field, index
 * 0, and invalidation, lifecycle owner, execution and pending checks are all forwarded to it. In
 * mDirtyFlags, value 1 records a search bar change and value 2 a full invalidation.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.news.impl.LayoutIds;
import app.news.impl.PageType;
import app.news.impl.ToolbarIds;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TabPagerBinding extends TabPagerBaseBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    // the search bar layout is included at index 1; other view ids map to their bindings index
    static {
        // Include group 0 is the root view; its one included layout, search_bar, fills slot 1.
        sIncludes.setIncludes(0, new String[]{"search_bar"}, new int[]{1}, new int[]{LayoutIds.search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(PageType.tab_layout, 2);
        sViewsWithIds.put(PageType.view_pager, 3);
        sViewsWithIds.put(PageType.progress_bar, 4);
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the search bar binding and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id returns false without marking
                // anything dirty.
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner as this one, so both follow one lifecycle.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 2 drops any earlier search bar bit, because a full rebind covers it.
            this.mDirtyFlags = 2;
        }
        // Invalidating the child too makes its views rebind along with this binding's.
        this.searchBar.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeSearchBar(SearchBarBinding SearchBar, int fieldId) {
        if (fieldId == ToolbarIds._all) {
            synchronized (this) {
                // Example: flags 2 after invalidateAll become 3 here, and keep both reasons until
                // executeBindings resets them to 0.
                this.mDirtyFlags |= 1;
            }
            // Only the all-fields id counts; any other field id returns false and leaves the flags
            // unchanged.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clearing first lets a change that arrives while the search bar executes set new bits
        // rather than be lost.
        executeBindingsOn(this.searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The search bar keeps its own dirty state, so it is checked after this binding's lock is
        // released.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is a binding, not a view; the progress bar, view pager and tab layout come
        // from slots 4, 3 and 2.
        super(bindingComponent, root, 1, (SearchBarBinding) bindings[1], (ProgressBar) bindings[4], (ViewPager) bindings[3], (ConstraintLayout) bindings[0], (TabLayout) bindings[2]);
        // Makes this binding the search bar's container so its rebind requests pass through here.
        setContainedBinding(this.searchBar);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Called last, after the child is linked, since invalidateAll also reaches into the search
        // bar.
        invalidateAll();
    }
}
